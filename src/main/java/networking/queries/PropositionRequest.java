/*
 * Body that adds or edits a company's proposition: its text, its background colours (the
 * gradient string a Proposition holds as "color") and its link.
 */
package networking.queries;

public class PropositionRequest {
    String proposition, color, link;

    public PropositionRequest(String proposition, String color, String link) {
        this.proposition = proposition;
        this.color = color;
        this.link = link;
    }
}
