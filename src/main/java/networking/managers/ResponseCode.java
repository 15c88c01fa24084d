/*
 * HTTP status codes for OK, Unauthorized and Forbidden replies, shared as constants.
 */
package networking.managers;

public interface ResponseCode
{
    int SUCCESS = 200;
    int UNAUTHORIZED = 401;
    int FORBIDDEN = 403;
}
