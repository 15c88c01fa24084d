/*
 * Body that rates an influencer: whom, how many stars and the review text.
 */
package networking.queries;

public class RateInfluencerRequest {
    int userId, rate;
    String review;

    public RateInfluencerRequest(int userId, int rate, String review) {
        this.userId = userId;
        this.rate = rate;
        this.review = review;
    }
}
