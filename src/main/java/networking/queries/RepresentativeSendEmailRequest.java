/*
 * Body that e-mails a person an invitation to become a representative of a company.
 */
package networking.queries;

public class RepresentativeSendEmailRequest {
    public String name, email, position, slug;
    public int companyId;
}
