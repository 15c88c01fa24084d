/*
 * An envelope whose payload sits under "data".
 */
package networking.responses.Base;

public class DataResponse<T> extends BaseResponse {

    public T data;
}
