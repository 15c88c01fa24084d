/*
 * Declares the REST backend contract as a Retrofit service interface, together with the HTTP
 * client, JSON parser and Retrofit instance that every call uses. Each request passes through the
 * header interceptor, which reads the stored access token and timezone when the request is sent,
 * and then through the logging interceptor. If the server answers with an authentication
 * challenge, the token authenticator runs next, and the reply body is parsed by the shared Gson
 * into the declared return type. Interface fields are implicitly static and final and are
 * initialized in textual order, so the client and Gson must stay above the Retrofit instance that
 * reads them. Every method only describes a request and returns a Call, which the caller must
 * execute or enqueue once; to retry, the caller must clone the Call first.
 */
package networking.managers;

import com.alvorix.app.BuyCredits.PayPalCheckoutActivity;
import com.alvorix.app.CApp;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import helpers.SharedPreferencesManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.Semaphore;
import java.util.concurrent.TimeUnit;

import networking.beans.AvailableNumber;
import networking.beans.Campaign;
import networking.beans.CampaignHistory;
import networking.beans.CampaignOffer;
import networking.beans.Category;
import networking.beans.ChargePackage;
import networking.beans.ChatMessage;
import networking.beans.Comment;
import networking.beans.Company;
import networking.beans.Contact;
import networking.beans.ContactsCategory;
import networking.beans.ContactsList;
import networking.beans.Conversation;
import networking.beans.Donation;
import networking.beans.Follower;
import networking.beans.ImportedContact;
import networking.beans.InboxMessage;
import networking.beans.Influencer;
import networking.beans.InfluencerResult;
import networking.beans.InfluencerSettings;
import networking.beans.Notification;
import networking.beans.PaymentInfo;
import networking.beans.PaypalAccount;
import networking.beans.PromoteRequest;
import networking.beans.PromoteRequirements;
import networking.beans.PromotionTemplate;
import networking.beans.Proposition;
import networking.beans.Revenue;
import networking.beans.Review;
import networking.beans.ReviewReaction;
import networking.beans.ReviewView;
import networking.beans.SavedCard;
import networking.beans.SearchResult;
import networking.beans.Subscriber;
import networking.beans.SyncCostDetails;
import networking.beans.SyncStatus;
import networking.beans.Transaction;
import networking.beans.UnreadCount;
import networking.beans.User;
import networking.queries.AddBankAccountRequest;
import networking.queries.CampaignOfferRequest;
import networking.queries.CampaignOffersRequest;
import networking.queries.CompleteProfileRequest;
import networking.queries.ConnectPayPalRequest;
import networking.queries.ContactActionRequest;
import networking.queries.CreateCompanyRequest;
import networking.queries.ForgotPasswordRequest;
import networking.queries.InfluencerResultsRequest;
import networking.queries.LinkPayPalRequest;
import networking.queries.LoginRequest;
import networking.queries.PromotionTemplateRequest;
import networking.queries.PropositionRequest;
import networking.queries.RateInfluencerRequest;
import networking.queries.RegisterRequest;
import networking.queries.RepresentativeSendEmailRequest;
import networking.queries.ResendActivationRequest;
import networking.queries.SendMessageRequest;
import networking.queries.UpdateCompanyRequest;
import networking.queries.UpdatePasswordRequest;
import networking.queries.UpdateUserRequest;
import networking.responses.AccountLinkResponse;
import networking.responses.AppVersionResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.CampaignEmailAnalyticsResponse;
import networking.responses.CampaignSmsAnalyticsResponse;
import networking.responses.FollowStatusResponse;
import networking.responses.LoginResponse;
import networking.responses.MailingListStatusResponse;
import networking.responses.PayPalTokenResponse;
import networking.responses.PlaidLinkTokenResponse;
import networking.responses.PurchaseContactsSyncResponse;
import networking.responses.PurchasePackageResponse;
import networking.responses.StripeClientSecretResponse;
import networking.responses.SyncContactsResponse;
import networking.responses.ToggleFollowResponse;
import networking.responses.UserBalanceResponse;
import networking.responses.VerificationCodeResponse;
import networking.utils.DeserializerForChatMessage;
import networking.utils.DeserializerForConversation;
import networking.utils.DeserializerForNotification;
import networking.utils.DeserializerForSearchResult;
import networking.utils.TokenAuthenticator;

import okhttp3.Interceptor;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * Retrofit builds the implementation by reading the annotations on each method: the HTTP verb, the
 * relative path, Path segments, Query and QueryMap parameters, and Body objects or multipart
 * Parts. Overloads that share a name are told apart by their parameter lists, so each overload can
 * point at its own path or verb.
 */
public interface APIManager {

    /**
     * Interface fields are public, static and final, so this single-permit semaphore is one
     * process-wide instance, shared by every piece of code that refers to APIManager.s.
     */
    Semaphore s = new Semaphore(1);

    // Adds the JSON accept header, the bearer token and the timezone to every request
    OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .readTimeout(2L, TimeUnit.MINUTES)
            .connectTimeout(2L, TimeUnit.MINUTES)
            .addInterceptor(new Interceptor() {
                @Override
                public Response intercept(Interceptor.Chain chain) throws IOException {
                    // newBuilder copies the outgoing request with its URL, method and body, so
                    // only headers are added. The token and timezone are read from preferences on
                    // every call rather than fixed into the client, so a new login or a logout
                    // applies to the next request without rebuilding anything.
                    Request.Builder builder = chain.request().newBuilder().addHeader("Accept", "application/json");
                    // CApp.getInstance() is called at request time, not when the class loads, so
                    // the application object must exist before the first request is sent.
                    SharedPreferencesManager instance = SharedPreferencesManager.getInstance(CApp.getInstance());
                    String accessToken = instance.getAccessToken();
                    // When getAccessToken returns null, the Authorization header is left off
                    // entirely. An unauthenticated call therefore goes out with no such header,
                    // rather than with a literal "Bearer null".
                    if (accessToken != null) {
                        builder.addHeader("Authorization", "Bearer " + accessToken);
                    }
                    String timezone = instance.getTimezone();
                    // A null timezone likewise omits the header. The server then sees no timezone
                    // at all, instead of an empty value.
                    if (timezone != null) {
                        builder.addHeader("timezone", timezone);
                    }
                    // proceed passes the rebuilt request on to the next interceptor, the logging
                    // one set to Level.NONE, which writes nothing. The read and connect timeouts
                    // on this builder are two minutes each, so a stalled call fails only after 120
                    // seconds. If the response is a 401, OkHttp asks TokenAuthenticator for a new
                    // request and retries it; a null return hands the 401 back to the caller.
                    return chain.proceed(builder.build());
                }
            })
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
            .authenticator(new TokenAuthenticator())
            .build();

    /**
     * The four registered deserializers build every SearchResult, Conversation, ChatMessage and
     * Notification in a reply, including those inside lists and DataResponse wrappers, instead of
     * Gson's reflective mapping. setLenient lets the parser accept input that strict JSON rejects,
     * such as unquoted names or single-quoted strings.
     */
    Gson gson = new GsonBuilder()
            .registerTypeAdapter(SearchResult.class, new DeserializerForSearchResult())
            .registerTypeAdapter(Conversation.class, new DeserializerForConversation())
            .registerTypeAdapter(ChatMessage.class, new DeserializerForChatMessage())
            .registerTypeAdapter(Notification.class, new DeserializerForNotification())
            .setLenient()
            .create();

    /**
     * The base URL is read once, at class initialization, from the system property api.base.url,
     * with a built-in default; setting the property later has no effect. Retrofit rejects a base
     * URL that does not end in "/". Endpoint paths here have no leading slash, so they append to
     * the base path: a base ending in "/v2/" plus "api/v1/user/getProfile" keeps the "/v2/"
     * segment.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url", "https://api.backend.example/"))
            .addConverterFactory(GsonConverterFactory.create(APIManager.gson))
            .client(APIManager.okHttpClient)
            .build();

    // User
    @POST("oauth/token")
    Call<DataResponse<LoginResponse>> login(@Body LoginRequest request);

    @GET("api/v1/appVersion/check")
    Call<DataResponse<AppVersionResponse>> checkAppVersion(@Query(value = "platform") String platform,
                                                           @Query(value = "version") String version);


    /**
     * The request object is serialized to a JSON body by the shared Gson, and the reply is read as
     * the created User.
     */
    @POST("api/v1/user/register")
    Call<DataResponse<User>> register(@Body RegisterRequest request);

    /**
     * Has the same request and reply shape as register, but posts to the profile-completion path.
     */
    @POST("api/v1/user/complete-profile")
    Call<DataResponse<User>> completeProfile(@Body CompleteProfileRequest request);


    /**
     * encoded = true inserts socialType into the path without percent-encoding. A value containing
     * "/" or "?" therefore becomes part of the URL structure instead of a single segment.
     */
    @GET("api/v1/oauth/{socialType}")
    Call<DataResponse<String>> getSocialLogin(@Path(value = "socialType", encoded = true) String socialType);

    /**
     * The three values returned by the provider are forwarded as query parameters under their wire
     * names; any that are null are omitted.
     */
    @GET("api/v1/oauth/twitter/callback")
    Call<DataResponse<LoginResponse>> twitterSocialLogin(@Query("user") String user,
                                                         @Query("oauth_token") String oauthToken,
                                                         @Query("oauth_verifier") String oauthVerifier);


    /**
     * This is the general callback form: the provider name goes into the path and the
     * authorization code is sent as the code query parameter. The reply is parsed as the same
     * LoginResponse that login returns.
     */
    @GET("api/v1/oauth/{socialType}/callback")
    Call<DataResponse<LoginResponse>> socialLogin(@Path(value = "socialType", encoded = true) String socialType,
                                                  @Query("code") String code);

    /**
     * Declared with BaseResponse rather than a typed DataResponse, so only the fields that
     * BaseResponse maps are read from the reply.
     */
    @POST("api/v1/reset-password-email")
    Call<BaseResponse> sendForgotPasswordRequest(@Body ForgotPasswordRequest request);

    /**
     * Raw DataResponse: with no type argument, Gson fills any field declared with the type
     * parameter as a plain Object, so JSON objects arrive as maps and numbers as doubles.
     */
    @POST("api/v1/user/reSendVerificationEmail")
    Call<DataResponse> resendActivationLink(@Body ResendActivationRequest request);

    /**
     * The map is written as one JSON object whose keys are the map keys, so the key names the
     * caller chooses are the wire field names.
     */
    @POST("api/v1/apply-support")
    Call<DataResponse> sendContactUs(@Body Map<String, Object> params);

    /**
     * Has no parameter: the profile returned is the one tied to the bearer token that the
     * interceptor attaches.
     */
    @GET("api/v1/user/getProfile")
    Call<DataResponse<User>> getUser();

    /**
     * Shares its path template with the String overload below. The int is converted with its
     * string form, so id 42 requests getUserByUserName/42.
     */
    @GET("api/v1/user/getUserByUserName/{id}")
    Call<DataResponse<User>> getUser(@Path(value = "id", encoded = true) int id);


    /**
     * The permalink is inserted without encoding, so it must already be path-safe.
     */
    @GET("api/v1/user/getUserByUserName/{permalink}")
    Call<DataResponse<User>> getUser(@Path(value = "permalink", encoded = true) String permalink);

    /**
     * The whole UpdateUserRequest is sent as JSON, and the reply carries the updated User.
     */
    @POST("api/v1/user/updateProfile")
    Call<DataResponse<User>> updateUser(@Body UpdateUserRequest request);

    /**
     * Only the status envelope is read, so success or failure has to be judged from BaseResponse.
     */
    @POST("api/v1/user/updatePassword")
    Call<BaseResponse> updateUserPassword(@Body UpdatePasswordRequest request);

    /**
     * The username becomes an unencoded path segment. The reply is a raw DataResponse, so any
     * payload is untyped.
     */
    @GET("api/v1/chk-available/username/{username}")
    Call<DataResponse> checkUsername(@Path(value = "username", encoded = true) String username);



    // Company
    @POST("api/v1/company/createCompany")
    Call<DataResponse<Company>> createCompany(@Body CreateCompanyRequest request);


    /**
     * The numeric id goes into a path whose segment is called getCompanyByName; the id is what is
     * actually sent.
     */
    @GET("api/v1/company/getCompanyByName/{id}")
    Call<DataResponse<Company>> getCompany(@Path(value = "id", encoded = true) int id);

    /**
     * Sends the company id in the path and the changes as a JSON body, and parses the reply as the
     * updated Company.
     */
    @POST("api/v1/company/updateCompany/{id}")
    Call<DataResponse<Company>> updateCompany(@Path(value = "id", encoded = true) int id, @Body UpdateCompanyRequest request);

    /**
     * The search text is sent as a path segment, not as a query parameter. Each item in the reply
     * goes through DeserializerForSearchResult.
     */
    @GET("api/v1/search/{search}")
    Call<DataResponse<ArrayList<SearchResult>>> getSearchResults(@Path(value = "search", encoded = true) String search);

    /**
     * The payload is parsed directly as a Boolean for the given user id.
     */
    @GET("api/v1/user/following/{userId}")
    Call<DataResponse<Boolean>> getUserFollowStatus(@Path(value = "userId", encoded = true) int userId);


    /**
     * Has no id: the list belongs to the user identified by the bearer token.
     */
    @GET("api/v1/user/followers")
    Call<DataResponse<ArrayList<Follower>>> getMyFollowers();

    /**
     * Follow and unfollow below are separate POST paths that take the same user id. Neither
     * returns a new state, only the status envelope.
     */
    @POST("api/v1/user/follow-user/{userId}")
    Call<BaseResponse> followUser(@Path(value = "userId", encoded = true) int userId);

    @POST("api/v1/user/unfollow-user/{userId}")
    Call<BaseResponse> unfollowUser(@Path(value = "userId", encoded = true) int userId);

    /**
     * Returns the accounts that the token's user follows, in the same Follower shape as
     * getMyFollowers.
     */
    @GET("api/v1/user/following")
    Call<DataResponse<ArrayList<Follower>>> getFollowing();


    /**
     * The company's ordinary followers; influencers and associates are fetched through the next
     * two paths, which take the same company id.
     */
    @GET("api/v1/company/getCompanyNormalFollowers/{id}")
    Call<DataResponse<ArrayList<Follower>>> getFollowers(@Path(value = "id", encoded = true) int id);

    @GET("api/v1/company/getCompanyInfluencers/{id}")
    Call<DataResponse<ArrayList<Influencer>>> getInfluencers(@Path(value = "id", encoded = true) int id);

    @GET("api/v1/company/getCompanyAssociates/{id}")
    Call<DataResponse<ArrayList<User>>> getAssociates(@Path(value = "id", encoded = true) int id);


    /**
     * The company id selects whose propositions are listed.
     */
    @GET("api/v1/company/getPropositionByCompanyId/{id}")
    Call<DataResponse<ArrayList<Proposition>>> getPropositions(@Path(value = "id", encoded = true) int id);

    /**
     * Posts the ordering parameters as a JSON map, and the reply carries the full proposition list
     * in its new order.
     */
    @POST("api/v1/company/sort-propositions/{id}")
    Call<DataResponse<ArrayList<Proposition>>> sortPropositions(@Path(value = "id", encoded = true) int id, @Body Map<String, Object> params);

    /**
     * Adding, below updating, returns the whole proposition list rather than the single changed
     * item, so a caller can replace its list from the reply.
     */
    @POST("api/v1/company/proposition/{id}")
    Call<DataResponse<ArrayList<Proposition>>> addProposition(@Path(value = "id", encoded = true) int id, @Body PropositionRequest request);

    /**
     * Uses PUT, with the proposition id in the path and the same request body type as add.
     */
    @PUT("api/v1/company/updateOneProposition/{id}")
    Call<DataResponse<ArrayList<Proposition>>> updateProposition(@Path(value = "id", encoded = true) int id, @Body PropositionRequest request);

    /**
     * Deletion returns only the status envelope; the list has to be fetched again to see the
     * result.
     */
    @DELETE("api/v1/company/deleteProposition/{id}")
    Call<BaseResponse> deleteProposition(@Path(value = "id", encoded = true) int id);




    /**
     * Unlike its neighbours, the reply is parsed straight into a list with no DataResponse
     * wrapper, so the body must be a top-level JSON array.
     */
    @GET("api/v1/company/donations/{id}")
    Call<ArrayList<Donation>> getDonations(@Path(value = "id", encoded = true) int id);

    /**
     * page is a primitive int, so it is always sent, for example page=1; there is no way to leave
     * it out.
     */
    @GET("api/v1/company/notifications/{companyId}")
    Call<DataResponse<ArrayList<Notification>>> getCompanyNotifications(@Path(value = "companyId", encoded = true) int companyId,
                                                                        @Query(value = "page", encoded = true) int page);

    /**
     * Fetches a single notification by both company id and notification id, each as its own path
     * segment.
     */
    @GET("api/v1/company/{companyId}/notification/{id}")
    Call<DataResponse<Notification>> getCompanyNotification(@Path(value = "companyId", encoded = true) int companyId,
                                                            @Path(value = "id", encoded = true) int id);


    /**
     * The payload is parsed directly as an Integer count.
     */
    @GET("api/v1/company/notifications/{companyId}/unread-count")
    Call<DataResponse<Integer>> getCompanyNotificationsUnreadCount(@Path(value = "companyId", encoded = true) int companyId);


    /**
     * Each Conversation in the list is built by DeserializerForConversation, here and in the
     * company variant below.
     */
    @GET("api/v1/user/conversations")
    Call<DataResponse<ArrayList<Conversation>>> getConversations();

    @GET("api/v1/company/conversations/{id}")
    Call<DataResponse<ArrayList<Conversation>>> getCompanyConversations(@Path(value = "id", encoded = true) int id);


    /**
     * Two overloads: this one takes only the conversation id and uses the user path, while the
     * next adds the company id and uses the company path.
     */
    @GET("api/v1/user/conversation/info/{conversationId}")
    Call<DataResponse<Conversation>> getConversation(@Path(value = "conversationId", encoded = true) int conversationId);

    @GET("api/v1/company/conversation/info/{conversationId}/{companyId}")
    Call<DataResponse<Conversation>> getConversation(@Path(value = "conversationId", encoded = true) int conversationId,
                                                     @Path(value = "companyId", encoded = true) int companyId);

    /**
     * Uses GET to open, or look up, the conversation with the given user, and returns it.
     */
    @GET("api/v1/user/conversation/{userId}")
    Call<DataResponse<Conversation>> openConversationBetweenUser(@Path(value = "userId", encoded = true) int userId);





    /**
     * The page number is always sent, as with the company notifications.
     */
    @GET("api/v1/user/notifications")
    Call<DataResponse<ArrayList<Notification>>> getNotifications(@Query(value = "page", encoded = true) int page);


    /**
     * The single notification is parsed by DeserializerForNotification.
     */
    @GET("api/v1/user/notification/{id}")
    Call<DataResponse<Notification>> getNotification(@Path(value = "id", encoded = true) int id);


    /**
     * Returns the unread count for the token's user as an Integer payload.
     */
    @GET("api/v1/user/notifications/unread-count")
    Call<DataResponse<Integer>> getNotificationsUnreadCount();




    /**
     * Posts to the same path as linkPayPal further down, but with a different request body type;
     * both read only the status envelope.
     */
    @POST("api/v1/paypal/connect")
    Call<BaseResponse> connectPaypalAccount(@Body ConnectPayPalRequest request);


    /**
     * Both ids are path segments, with the company first and then the user.
     */
    @GET("api/v1/conversation/history/{companyId}/{userId}")
    Call<DataResponse<ArrayList<CampaignHistory>>> getCampaignHistory(@Path(value = "companyId", encoded = true) int companyId,
                                                                      @Path(value = "userId", encoded = true) int userId);

    /**
     * campaignId is a nullable Integer: null drops the parameter, so message/7 is sent for null
     * and message/7?campaignId=3 for 3. The reply is parsed by DeserializerForChatMessage.
     */
    @POST("api/v1/conversation/message/{id}")
    Call<DataResponse<ChatMessage>> sendConversationMessage(@Path(value = "id", encoded = true) int id,
                                                            @Body SendMessageRequest request,
                                                            @Query("campaignId") Integer campaignId);

    /**
     * Edit and delete share this path and differ only in verb: PUT with a JSON map for an edit,
     * DELETE with no body for a delete.
     */
    @PUT("api/v1/conversation/message/{id}")
    Call<DataResponse<ChatMessage>> editMessage(@Path(value = "id", encoded = true) int id, @Body Map<String, Object> params);

    @DELETE("api/v1/conversation/message/{id}")
    Call<DataResponse<ChatMessage>> deleteMessage(@Path(value = "id", encoded = true) int id);


    /**
     * Each QueryMap entry becomes a query parameter. A null key or value makes Retrofit throw
     * IllegalArgumentException when it builds the request.
     */
    @GET("api/v1/conversation/messages/{id}")
    Call<DataResponse<ArrayList<ChatMessage>>> getConversationMessages(@Path(value = "id", encoded = true) int id, @QueryMap Map<String, Object> params);

    /**
     * A null campaignId omits the parameter, as it does for sendConversationMessage.
     */
    @GET("api/v1/company/conversation/{companyId}")
    Call<DataResponse<Conversation>> openConversationBetweenCompany(@Path(value = "companyId", encoded = true) int companyId,
                                                                    @Query(value = "campaignId") Integer campaignId);

    /**
     * Adds the user id as a second path segment, while campaignId keeps the same nullable
     * behaviour.
     */
    @GET("api/v1/company/conversation/{companyId}/{userId}")
    Call<DataResponse<Conversation>> openConversationBetweenCompanyAndUser(@Path(value = "companyId", encoded = true) int companyId,
                                                                           @Path(value = "userId", encoded = true) int userId,
                                                                           @Query(value = "campaignId") Integer campaignId);


    /**
     * Returns a FollowStatusResponse object rather than the bare Boolean that getUserFollowStatus
     * returns.
     */
    @GET("api/v1/company/is-following/{id}")
    Call<DataResponse<FollowStatusResponse>> getFollowStatus(@Path(value = "id", encoded = true) int id);

    /**
     * The id is a String here but an int in getCompanyReviews. The extra QueryMap entries follow
     * the same null rule as getConversationMessages.
     */
    @GET("api/v1/user/reviews/{id}")
    Call<DataResponse<ArrayList<Review>>> getUserReviews(@Path(value = "id", encoded = true) String id, @QueryMap Map<String, Object> params);

    @GET("api/v1/user/reviewed-companies/{userId}")
    Call<DataResponse<ArrayList<Company>>> getUserReviewedCompanies(@Path(value = "userId", encoded = true) int userId);

    /**
     * Has no id in the path; the posts shown depend on the token's user and the query map.
     */
    @GET("api/v1/user/wall-posts")
    Call<DataResponse<ArrayList<Review>>> getWallPosts(@QueryMap Map<String, Object> params);

    /**
     * The user id is passed as an unencoded String path segment.
     */
    @GET("api/v1/user/companies/{id}")
    Call<DataResponse<ArrayList<Company>>> getUserCompanies(@Path(value = "id", encoded = true) String id);

    @GET("api/v1/company/reviews/{id}")
    Call<DataResponse<ArrayList<Review>>> getCompanyReviews(@Path(value = "id", encoded = true) int id, @QueryMap Map<String, Object> params);


    /**
     * The status check, join and leave all use the same company slug path and differ only in verb:
     * GET, POST or DELETE.
     */
    @GET("api/v1/company/mailing-list/is-joined/{companySlug}")
    Call<DataResponse<MailingListStatusResponse>> getMailingListStatus(@Path(value = "companySlug", encoded = true) String companySlug);

    @POST("api/v1/company/mailing-list/join-list/{companySlug}")
    Call<BaseResponse> joinMailingList(@Path(value = "companySlug", encoded = true) String companySlug);

    @DELETE("api/v1/company/mailing-list/leave/{companySlug}")
    Call<BaseResponse> leaveMailingList(@Path(value = "companySlug", encoded = true) String companySlug);

    /**
     * Takes no parameters and returns every charge package in one list.
     */
    @GET("api/v1/getAllPackages")
    Call<DataResponse<ArrayList<ChargePackage>>> getPackages();

    @GET("api/v1/user/transactions")
    Call<DataResponse<ArrayList<Transaction>>> getTransactions();

    /**
     * Reads the transferes path into Revenue objects.
     */
    @GET("api/v1/user/transferes")
    Call<DataResponse<ArrayList<Revenue>>> getRevenues();

    /**
     * The UnreadCount payload covers the token's user.
     */
    @GET("api/v1/user/unread")
    Call<DataResponse<UnreadCount>> getUnreadCount();

    /**
     * Both the user id and the promote-request id are path segments, and the reply is parsed as a
     * CampaignOffer.
     */
    @GET("api/v1/user/check-payment-availability/{userId}/{promoteRequestId}")
    Call<DataResponse<CampaignOffer>> checkPaymentAvailability(@Path(value = "userId", encoded = true) int userId,
                                                               @Path(value = "promoteRequestId", encoded = true) int promoteRequestId);


    /**
     * Promoter is singular here and plural in the next path: one path fetches a request by its id,
     * the other lists them by id.
     */
    @GET("api/v1/company/promoter/{id}")
    Call<DataResponse<PromoteRequest>> getPromoteRequest(@Path(value = "id", encoded = true) int id);


    @GET("api/v1/company/promoters/{id}")
    Call<DataResponse<ArrayList<PromoteRequest>>> getPromoteRequests(@Path(value = "id", encoded = true) int id);


    /**
     * Uses PUT with no body; the server decides the new state, and the reply carries the updated
     * request.
     */
    @PUT("api/v1/company/promoters/toggle-status/{id}")
    Call<DataResponse<PromoteRequest>> togglePromoteRequest(@Path(value = "id", encoded = true) int id);

    /**
     * Posts the hire details as a JSON map and returns the resulting PromoteRequest.
     */
    @POST("api/v1/company/influencer/hire/{id}")
    Call<DataResponse<PromoteRequest>> hireInfluencer(@Path(value = "id", encoded = true) int id, @Body Map<String, Object> params);

    @POST("api/v1/user/promote/apply")
    Call<DataResponse> promoteCompany(@Body Map<String, Object> params);

    @GET("api/v1/user/check-promote")
    Call<DataResponse<PromoteRequirements>> getPromoteRequirements();


    /**
     * Only the status envelope is read after the donation is posted.
     */
    @POST("api/v1/user/donate")
    Call<BaseResponse> donate(@Body Map<String, Object> params);

    /**
     * This method and the next post to the same path and parse the same
     * StripeClientSecretResponse; only the map contents the caller supplies can make the two
     * requests differ.
     */
    @POST("api/v1/user/clicksend/buy-number")
    Call<DataResponse<StripeClientSecretResponse>> getStripeClientSecretForBuyNumber(@Body Map<String, Object> params);

    @POST("api/v1/user/clicksend/buy-number")
    Call<DataResponse<StripeClientSecretResponse>> getPayPalCheckoutLinkForBuyNumber(@Body Map<String, Object> params);

    /**
     * The checkout link comes back as a bare String payload.
     */
    @POST("api/v1/paypal/checkout-url")
    Call<DataResponse<String>> getPayPalCheckoutLink(@Body Map<String, Object> params);

    /**
     * The body is the checkout result type nested in PayPalCheckoutActivity, serialized by Gson.
     * processPaypalPayment below sends the same type to a different path.
     */
    @POST("api/v1/paypal/checkout-execute")
    Call<DataResponse<PurchasePackageResponse>> processPaypalCheckout(@Body PayPalCheckoutActivity.PaypalCheckoutResult result);

    @POST("api/v1/paypal/confirm-send-money")
    Call<BaseResponse> processPaypalPayment(@Body PayPalCheckoutActivity.PaypalCheckoutResult result);


    /**
     * Shares its path with purchasePackage below, but reads the reply as a
     * StripeClientSecretResponse where purchasePackage reads a PurchasePackageResponse.
     */
    @POST("api/v1/user/buyPackage")
    Call<DataResponse<StripeClientSecretResponse>> getStripeClientSecret(@Body Map<String, Object> params);

    @POST("api/v1/company/promoters/create-money-transfer")
    Call<DataResponse<StripeClientSecretResponse>> getStripeClientSecretForSendPayment(@Body Map<String, Object> params);

    @POST("api/v1/user/buyPackage")
    Call<DataResponse<PurchasePackageResponse>> purchasePackage(@Body Map<String, Object> params);

    /**
     * Posts to the same make-payment path as purchaseContactsSyncViaPayPal, with a different
     * response type.
     */
    @POST("api/v1/paypal/make-payment")
    Call<DataResponse<PurchasePackageResponse>> purchasePackageViaPayPal(@Body Map<String, Object> params);

    @POST("api/v1/stripe/create-setup-intent")
    Call<DataResponse<StripeClientSecretResponse>> getStripeSetupIntentClientSecret();


    /**
     * A single POST toggles the follow; the ToggleFollowResponse payload tells the caller the
     * resulting state.
     */
    @POST("api/v1/company/addNormalFollowers")
    Call<DataResponse<ToggleFollowResponse>> toggleFollow(@Body Map<String, Object> params);


    @GET("api/v1/paypal/account-link")
    Call<DataResponse<AccountLinkResponse>> getPaypalAccountLink();

    /**
     * Returns the same AccountLinkResponse shape as the account-link GET above.
     */
    @POST("api/v1/paypal/send-money")
    Call<DataResponse<AccountLinkResponse>> getPaypalPaymentLink(@Body Map<String, Object> params);

    @DELETE("api/v1/paypal")
    Call<DataResponse> removePayPal();


    /**
     * The two unlinkPaypalAccount overloads use different paths: this one with an account id, the
     * next with none.
     */
    @DELETE("api/v1/paypal/unlink/{paypalId}")
    Call<BaseResponse> unlinkPaypalAccount(@Path(value = "paypalId", encoded = true) int paypalId);

    @DELETE("api/v1/paypal/unlink-account")
    Call<BaseResponse> unlinkPaypalAccount();

    /**
     * Remove takes an account id, like the id-taking unlink overload, but uses a different path.
     */
    @DELETE("api/v1/paypal/remove/{paypalId}")
    Call<BaseResponse> removePayPalAccount(@Path(value = "paypalId", encoded = true) int paypalId);

    @DELETE("api/v1/stripe/unlink-account")
    Call<BaseResponse> unlinkStripeAccount();

    /**
     * Returns the added PaypalAccount payload.
     */
    @POST("api/v1/paypal/add")
    Call<DataResponse<PaypalAccount>> addPayPal(@Body Map<String, Object> params);

    /**
     * Only the status envelope is read after the default account is changed.
     */
    @POST("api/v1/paypal/set-primary-account")
    Call<BaseResponse> changeDefaultPaypalAccount(@Body Map<String, Object> params);

    /**
     * Takes no parameters; the PaymentInfo returned depends on the bearer token.
     */
    @GET("api/v1/user/payment-info")
    Call<DataResponse<PaymentInfo>> getPaymentInfo();

    @GET("api/v1/stripe/account-link")
    Call<DataResponse<AccountLinkResponse>> getStripeAccountLink();

    /**
     * The reply carries the remaining SavedCard list, so no separate fetch is needed after a
     * removal.
     */
    @DELETE("api/v1/stripe/remove-card/{cardId}")
    Call<DataResponse<ArrayList<SavedCard>>> removeCard(@Path(value = "cardId", encoded = true) int cardId);

    @GET("api/v1/paypal/connect-link")
    Call<DataResponse<String>> getPayPalConnectLink();

    /**
     * getPayPalToken parses a bare PayPalTokenResponse, while getPayPalPaymentToken below wraps
     * the same type in DataResponse.
     */
    @GET("api/v1/paypal/token")
    Call<PayPalTokenResponse> getPayPalToken();

    @POST("api/v1/paypal/make-order")
    Call<DataResponse<PayPalTokenResponse>> getPayPalPaymentToken(@Body Map<String, Object> params);

    @POST("api/v1/paypal/connect")
    Call<BaseResponse> linkPayPal(@Body LinkPayPalRequest request);


    /**
     * Posts the RateInfluencerRequest body; the reply is a raw DataResponse.
     */
    @POST("api/v1/user/influencer/add-rate")
    Call<DataResponse> rateInfluencer(@Body RateInfluencerRequest request);


    @POST("api/v1/user/influencer/ask-payment-info")
    Call<BaseResponse> askUserToCompletePaymentSettings(@Body Map<String, Object> params);

    /**
     * InfluencerSettings is both the request body and the response payload type.
     */
    @POST("api/v1/user/influencer-settings")
    Call<DataResponse<InfluencerSettings>> updateInfluencerSettings(@Body InfluencerSettings request);


    @GET("api/v1/user/recommended-companies")
    Call<DataResponse<ArrayList<Company>>> getRecommendedCompanies();


    /**
     * Takes no parameters and returns the token user's requested promotions as PromoteRequest
     * objects.
     */
    @GET("api/v1/user/influencer/requested-promotions")
    Call<DataResponse<ArrayList<PromoteRequest>>> getRequestedPromotions();


    /**
     * Categories are typed objects, whereas industries below are plain strings.
     */
    @GET("api/v1/company/categories")
    Call<DataResponse<ArrayList<Category>>> getCategories();

    @GET("api/v1/company/industries")
    Call<DataResponse<ArrayList<String>>> getIndustries();


    /**
     * Sends the review as a JSON map. The multipart uploadReview overload with six parts posts to
     * this same path.
     */
    @POST("api/v1/company/createReview/{id}")
    Call<DataResponse<Review>> addReview(@Path(value = "id", encoded = true) int id, @Body Map<String, Object> params);


    /**
     * Comments are fetched by review id, and one is added by posting a JSON map to the reviewId
     * path below.
     */
    @GET("api/v1/company/review/comments/{id}")
    Call<DataResponse<ArrayList<Comment>>> getReviewComments(@Path(value = "id", encoded = true) int id);


    @POST("api/v1/company/review/comment/{reviewId}")
    Call<DataResponse<Comment>> addCommentToReview(@Path(value = "reviewId", encoded = true) int reviewId, @Body Map<String, Object> params);

    /**
     * Records a view with a bodyless POST.
     */
    @POST("api/v1/company/review/view/{reviewId}")
    Call<BaseResponse> addViewToReview(@Path(value = "reviewId", encoded = true) int reviewId);

    /**
     * The like, comment-like, comment-dislike and review-dislike toggles use GET; each reply is
     * only the status envelope.
     */
    @GET("api/v1/company/review/likeOrUnLikeReview/{reviewId}")
    Call<BaseResponse> toggleReviewLike(@Path(value = "reviewId", encoded = true) int reviewId);

    @GET("api/v1/company/review/comment/likeOrUnLike/{commentId}")
    Call<BaseResponse> toggleCommentLike(@Path(value = "commentId", encoded = true) int commentId);

    @GET("api/v1/company/review/comment/dislikeOrUnDislike/{commentId}")
    Call<BaseResponse> toggleCommentDislike(@Path(value = "commentId", encoded = true) int commentId);

    /**
     * The action string is placed unencoded into the last segment and selects which reaction list
     * is returned.
     */
    @GET("api/v1/company/review/{id}/{action}")
    Call<DataResponse<ArrayList<ReviewReaction>>> getReviewReactedUsers(@Path(value = "id", encoded = true) int id,
                                                                        @Path(value = "action", encoded = true) String action);

    /**
     * Returns ReviewView entries for the review id.
     */
    @GET("api/v1/company/review/views/{id}")
    Call<DataResponse<ArrayList<ReviewView>>> getReviewViews(@Path(value = "id", encoded = true) int id);

    @GET("api/v1/company/review/dislikeOrUnDisikeReview/{reviewId}")
    Call<BaseResponse> toggleReviewDislike(@Path(value = "reviewId", encoded = true) int reviewId);

    /**
     * This single-id path shares the company/review prefix with the action path above.
     */
    @GET("api/v1/company/review/{id}")
    Call<DataResponse<Review>> getReview(@Path(value = "id", encoded = true) int id);


    @GET("api/v1/influencer/titles")
    Call<DataResponse<ArrayList<String>>> getInflunecerTitles();

    /**
     * A POST that combines a page query parameter with a filter body, so each page repeats the
     * same InfluencerResultsRequest.
     */
    @POST("api/v1/explore-influencers")
    Call<DataResponse<ArrayList<InfluencerResult>>> getInfluencerResults(@Query("page") int page, @Body InfluencerResultsRequest request);


    /**
     * The query text is a path segment and the page is a query parameter that is always sent.
     */
    @GET("api/v1/search-company/{query}")
    Call<DataResponse<ArrayList<Company>>> searchCompanies(@Path(value = "query", encoded = true) String query, @Query("page") int page);


    @POST("api/v1/user/campaign-offer/new-offer")
    Call<DataResponse<CampaignOffer>> postCampaignOffer(@Body CampaignOfferRequest request);

    /**
     * Combines a page number with a filter body, in the same pattern as getInfluencerResults.
     */
    @POST("api/v1/user/campaign-offers")
    Call<DataResponse<ArrayList<CampaignOffer>> > getCampaignOffers(@Query("page") int page, @Body CampaignOffersRequest request);

    /**
     * Uses PUT with the same request type as postCampaignOffer.
     */
    @PUT("api/v1/user/campaign-offer/update-offer")
    Call<DataResponse<CampaignOffer>> updateCampaignOffer(@Body CampaignOfferRequest request);

    /**
     * Posts the application as a JSON map; the reply is a raw DataResponse.
     */
    @POST("api/v1/user/campaign-offer/apply")
    Call<DataResponse> applyForOffer(@Body Map<String, Object> params);

    @Multipart
    @POST("api/v1/collect-reviews/{id}")
    Call<DataResponse<Review>> uploadReview(@Path(value = "id", encoded = true) int companyId,
                                            @Part MultipartBody.Part body,
                                            @Part MultipartBody.Part voice,
                                            @Part MultipartBody.Part voice2,
                                            @Part MultipartBody.Part voice3,
                                            @Part MultipartBody.Part voice4,
                                            @Part MultipartBody.Part voice5,
                                            @Part MultipartBody.Part voice6,
                                            @Part MultipartBody.Part voice7,
                                            @Part MultipartBody.Part voice8,
                                            @Part MultipartBody.Part voice9,
                                            @Part MultipartBody.Part voice10);

    /**
     * This six-part overload posts to the same path as addReview; null parts are skipped here too.
     */
    @Multipart
    @POST("api/v1/company/createReview/{id}")
    Call<DataResponse<Review>> uploadReview(@Path(value = "id", encoded = true) int companyId,
                                            @Part MultipartBody.Part body,
                                            @Part MultipartBody.Part voice,
                                            @Part MultipartBody.Part voice2,
                                            @Part MultipartBody.Part voice3,
                                            @Part MultipartBody.Part voice4,
                                            @Part MultipartBody.Part voice5);


    // Contacts Api
    @GET("api/v1/user/contacts/lists")
    Call<DataResponse<ArrayList<ContactsList>>> getContactsLists();

    /**
     * categoryId is a primitive int, so this overload always adds it. The no-argument overload
     * above is the one that lists lists without that filter.
     */
    @GET("api/v1/user/contacts/lists")
    Call<DataResponse<ArrayList<ContactsList>>> getContactsLists(@Query("categoryId") int categoryId);

    /**
     * Creates a list from a JSON map and returns the new ContactsList.
     */
    @POST("api/v1/user/contacts/new-list")
    Call<DataResponse<ContactsList>> createList(@Body Map<String, Object> params);

    /**
     * The contacts list is serialized as a top-level JSON array body, and the list id is an
     * unencoded String path segment.
     */
    @POST("api/v1/user/contacts/add-contacts-to-list/{listId}")
    Call<DataResponse<ContactsList>> addContactsToList(@Path(value = "listId", encoded = true) String listId,
                                                       @Body ArrayList<ImportedContact> contacts);

    /**
     * Moves a single contact with a GET; the bulk form below uses POST with a map.
     */
    @GET("api/v1/user/contacts/move-contact/{contactId}/{listId}")
    Call<DataResponse<Contact>> moveContact(@Path(value = "contactId", encoded = true) int contactId,
                                            @Path(value = "listId", encoded = true) String listId);

    @POST("api/v1/user/contacts/move-contacts/{listId}")
    Call<DataResponse> moveContacts(@Path(value = "listId", encoded = true) String listId, @Body Map<String, Object> params);

    /**
     * Uses PUT with the list id in the path and the changes as a map.
     */
    @PUT("api/v1/user/contacts/edit-list/{listId}")
    Call<DataResponse<ContactsList>> updateList(@Path(value = "listId", encoded = true) String listId, @Body Map<String, Object> params);

    /**
     * Bulk deletion of lists, and of categories further down, is a POST with a map; the
     * single-item forms use DELETE.
     */
    @POST("api/v1/user/contacts/delete-lists")
    Call<DataResponse> deleteContactsLists(@Body Map<String, Object> params);


    /**
     * Returns the created ContactsCategory.
     */
    @POST("api/v1/user/contacts/new-category")
    Call<DataResponse<ContactsCategory>> createContactsCategory(@Body Map<String, Object> params);

    @DELETE("api/v1/user/contacts/delete-category/{categoryId}")
    Call<BaseResponse> deleteContactsCategory(@Path(value = "categoryId", encoded = true) int categoryId);

    /**
     * Takes no parameters and lists the token user's contact categories.
     */
    @GET("api/v1/user/contacts/categories")
    Call<DataResponse<ArrayList<ContactsCategory>>> getContactsCategories();

    @POST("api/v1/user/contacts/delete-categories")
    Call<DataResponse> deleteContactsCategories(@Body Map<String, Object> params);

    @DELETE("api/v1/user/contacts/delete-list/{listId}")
    Call<BaseResponse> deleteContactsList(@Path(value = "listId", encoded = true) String listId);

    /**
     * The SyncContactsResponse payload is parsed from the reply to the sync request.
     */
    @POST("api/v1/user/contacts/sync-full-contact")
    Call<DataResponse<SyncContactsResponse>> syncContacts(@Body Map<String, Object> params);

    /**
     * Reads SyncStatus by the numeric sync id in the path.
     */
    @GET("api/v1/user/contacts/contacts-cache/{syncId}")
    Call<DataResponse<SyncStatus>> getSyncStatus(@Path(value = "syncId", encoded = true) int syncId);

    /**
     * Posts the map and returns SyncCostDetails.
     */
    @POST("api/v1/user/contacts/sync-cost")
    Call<DataResponse<SyncCostDetails>> getSyncCostDetails(@Body Map<String, Object> params);

    /**
     * This path differs from the make-payment path used by purchaseContactsSyncViaPayPal below,
     * though both return PurchaseContactsSyncResponse.
     */
    @POST("api/v1/stripe/make-payment")
    Call<DataResponse<PurchaseContactsSyncResponse>> purchaseContactsSync(@Body Map<String, Object> params);

    @POST("api/v1/paypal/make-payment")
    Call<DataResponse<PurchaseContactsSyncResponse>> purchaseContactsSyncViaPayPal(@Body Map<String, Object> params);


    /**
     * The list id is an unencoded String, while contact ids in the next paths are ints.
     */
    @POST("api/v1/user/contacts/new-contact/{listId}")
    Call<DataResponse<Contact>> createContact(@Path(value = "listId", encoded = true) String listId, @Body ContactActionRequest request);

    /**
     * The QueryMap follows the same null rule as getConversationMessages.
     */
    @GET("api/v1/user/contacts/list/{listId}")
    Call<DataResponse<ArrayList<Contact>>> getListContacts(@Path(value = "listId", encoded = true) String listId, @QueryMap Map<String, Object> params);

    /**
     * Uses PUT with the same ContactActionRequest type as createContact.
     */
    @PUT("api/v1/user/contacts/edit-contact/{contactId}")
    Call<DataResponse<Contact>> updateContact(@Path(value = "contactId", encoded = true) int id, @Body ContactActionRequest request);

    @DELETE("api/v1/user/contacts/delete-contact/{contactId}")
    Call<DataResponse> deleteContact(@Path(value = "contactId", encoded = true) int id);

    /**
     * Bulk contact deletion is a POST with a map.
     */
    @POST("api/v1/user/contacts/delete-contacts")
    Call<DataResponse> deleteContacts(@Body Map<String, Object> params);

    /**
     * Two overloads: this one takes only a country code, and the next adds an area code as a
     * further path segment.
     */
    @GET("api/v1/user/clicksend/numbers/{countryCode}")
    Call<DataResponse<ArrayList<AvailableNumber>>> getAvailableNumbers(@Path(value = "countryCode", encoded = true) String countryCode);

    @GET("api/v1/user/clicksend/numbers/{countryCode}/{areaCode}")
    Call<DataResponse<ArrayList<AvailableNumber>>> getAvailableNumbers(@Path(value = "countryCode", encoded = true) String countryCode,
                                                                       @Path(value = "areaCode", encoded = true) String areaCode);



    /**
     * Each element of the logos array becomes its own part, and a null array or null part is
     * skipped. Parts are sent in parameter order.
     */
    @POST("api/v1/company/associate/{companyId}")
    @Multipart
    Call<DataResponse<User>> addRepresentative(@Path(value = "companyId", encoded = true) int companyId,
                                               @Part MultipartBody.Part body,
                                               @Part MultipartBody.Part header,
                                               @Part MultipartBody.Part footer,
                                               @Part MultipartBody.Part[] logos);

    /**
     * Adds brochure and media parts to the three-part form above; passing null for them has the
     * same effect as calling the shorter overload.
     */
    @POST("api/v1/company/associate/{companyId}")
    @Multipart
    Call<DataResponse<User>> addRepresentative(@Path(value = "companyId", encoded = true) int companyId,
                                               @Part MultipartBody.Part body,
                                               @Part MultipartBody.Part header,
                                               @Part MultipartBody.Part footer,
                                               @Part MultipartBody.Part[] logos,
                                               @Part MultipartBody.Part brochure,
                                               @Part MultipartBody.Part media);

    /**
     * Posts to the same path as adding, with an extra associateId segment, and takes the same
     * parts as the short add form.
     */
    @POST("api/v1/company/associate/{companyId}/{associateId}")
    @Multipart
    Call<DataResponse<User>> updateRepresentative(@Path(value = "companyId", encoded = true) int companyId,
                                                  @Path(value = "associateId", encoded = true) int associateId,
                                                  @Part MultipartBody.Part body,
                                                  @Part MultipartBody.Part header,
                                                  @Part MultipartBody.Part footer,
                                                  @Part MultipartBody.Part[] logos);

    /**
     * Uses DELETE on the associate path, so no parts are sent.
     */
    @DELETE("api/v1/company/associate/{companyId}/{associateId}")
    Call<BaseResponse> deleteRepresentative(@Path(value = "companyId", encoded = true) int companyId,
                               @Path(value = "associateId", encoded = true) int associateId);

    /**
     * The long update form, with brochure and media; null parts are dropped.
     */
    @POST("api/v1/company/associate/{companyId}/{associateId}")
    @Multipart
    Call<DataResponse<User>> updateRepresentative(@Path(value = "companyId", encoded = true) int companyId,
                                                  @Path(value = "associateId", encoded = true) int associateId,
                                                  @Part MultipartBody.Part body,
                                                  @Part MultipartBody.Part header,
                                                  @Part MultipartBody.Part footer,
                                                  @Part MultipartBody.Part[] logos,
                                                  @Part MultipartBody.Part brochure,
                                                  @Part MultipartBody.Part media);


    /**
     * Posts the map and returns a VerificationCodeResponse.
     */
    @POST("api/v1/company/sendEmailVerification")
    Call<DataResponse<VerificationCodeResponse>> sendVerificationCode(@Body Map<String, Object> params);

    @POST("api/v1/company/sendEmailAssociates")
    Call<DataResponse> sendEmailToRepresentative(@Body RepresentativeSendEmailRequest request);

    /**
     * The claim flow uses two posts on the company id: this one starts the claim, and
     * verifyClaimPageCode returns the updated Company.
     */
    @POST("api/v1/company/claim/{companyId}")
    Call<BaseResponse> sendClaimPageVerification(@Path(value = "companyId", encoded = true) int companyId, @Body Map<String, Object> params);

    @POST("api/v1/company/claim/verify/{companyId}")
    Call<DataResponse<Company>> verifyClaimPageCode(@Path(value = "companyId", encoded = true) int companyId, @Body Map<String, Object> params);

    /**
     * Returns the blocked followers as Follower entries.
     */
    @GET("api/v1/company/blocked-followers/{id}")
    Call<DataResponse<ArrayList<Follower>>> getBlockedFollower(@Path(value = "id", encoded = true) int id);

    /**
     * Block, forced unfollow and unblock all take the company id and follower id, in that order.
     */
    @POST("api/v1/company/blockFollower/{companyId}/{followerId}")
    Call<BaseResponse> blockFollower(@Path(value = "companyId", encoded = true) int companyId, @Path(value = "followerId", encoded = true) int followerId);

    @POST("api/v1/company/unfollow/{companyId}/{followerId}")
    Call<BaseResponse> forceUnfollow(@Path(value = "companyId", encoded = true) int companyId, @Path(value = "followerId", encoded = true) int followerId);

    @POST("api/v1/company/unblockFollower/{companyId}/{followerId}")
    Call<BaseResponse> unblockFollower(@Path(value = "companyId", encoded = true) int companyId, @Path(value = "followerId", encoded = true) int followerId);

    /**
     * The follower id is sent in a segment named userId.
     */
    @DELETE("api/v1/user/delete-follower/{userId}")
    Call<BaseResponse> deleteFollower(@Path(value = "userId", encoded = true) int followerId);

    /**
     * Deletes a review by id and returns a raw DataResponse.
     */
    @DELETE("api/v1/user/delete-review/{id}")
    Call<DataResponse> deleteReview(@Path(value = "id", encoded = true) int reviewId);

    /**
     * Shares its prefix with removeFromMailingList below; GET with a company id lists subscribers,
     * and DELETE with a subscriber id removes one.
     */
    @GET("api/v1/company/mailing-list/{id}")
    Call<DataResponse<ArrayList<Subscriber>>> getMailingList(@Path(value = "id", encoded = true) int id);

    // marketing email inbox
    @GET("api/v1/user/inbox/email/messages")
    Call<DataResponse<ArrayList<InboxMessage>>> getMarketingEmailInboxMessages(@QueryMap Map<String, Object> params);

    /**
     * Statistics for the SMS and email channels come from two paths that take the same campaign id
     * but return different response types.
     */
    @GET("api/v1/user/campaigns/statistics/sms/{id}")
    Call<DataResponse<CampaignSmsAnalyticsResponse>> getSmsAnalytics(@Path(value = "id", encoded = true) int id);

    @GET("api/v1/user/campaigns/statistics/email/{id}")
    Call<DataResponse<CampaignEmailAnalyticsResponse>> getEmailAnalytics(@Path(value = "id", encoded = true) int id);

    /**
     * The SMS inbox takes the same kind of QueryMap as the email inbox.
     */
    @GET("api/v1/user/inbox/sms/messages")
    Call<DataResponse<ArrayList<InboxMessage>>> getMarketingSmsInboxMessages(@QueryMap Map<String, Object> params);

    @DELETE("api/v1/company/mailing-list/{subscriberId}")
    Call<BaseResponse> removeFromMailingList(@Path(value = "subscriberId", encoded = true) int subscriberId);

    /**
     * Sent and scheduled campaigns are two parameterless GETs that return the same Campaign list
     * type.
     */
    @GET("api/v1/user/campaigns/sent-campaigns")
    Call<DataResponse<ArrayList<Campaign>>> getCampaigns();


    @GET("api/v1/user/campaigns/scheduled-campaigns")
    Call<DataResponse<ArrayList<Campaign>>> getScheduledCampaigns();


    /**
     * A bodyless POST that returns the link token payload.
     */
    @POST("api/v1/plaid/token")
    Call<DataResponse<PlaidLinkTokenResponse>> getPlaidLinkToken();


    @GET("api/v1/user/credit")
    Call<DataResponse<UserBalanceResponse>> getUserBalance();

    /**
     * Checking the required credit and sending the blast post maps to different paths, but both
     * read back a UserBalanceResponse.
     */
    @POST("api/v1/user/campaigns/check-balance")
    Call<DataResponse<UserBalanceResponse>> checkCampaignRequiredCredit(@Body Map<String, Object> params);

    @POST("api/v1/user/campaigns/new-campaign")
    Call<DataResponse<UserBalanceResponse>> sendBlast(@Body Map<String, Object> params);


    // Promotion templates
    @POST("api/v1/company/promotion/add-template/{companyId}")
    Call<DataResponse<PromotionTemplate>> addPromotionTemplate(@Path(value = "companyId", encoded = true) int companyId,
                                                              @Body PromotionTemplateRequest request);

    /**
     * Lists the templates for the company id as a list.
     */
    @GET("api/v1/company/promotion/templates/{companyId}")
    Call<DataResponse<ArrayList<PromotionTemplate>>> getPromotionTemplates(@Path(value = "companyId", encoded = true) int companyId);

    /**
     * Sends with the same request type used to add a template, and returns a PromoteRequest.
     */
    @POST("api/v1/company/promotion/send-promotion")
    Call<DataResponse<PromoteRequest>> sendPromotion(@Body PromotionTemplateRequest request);


    /**
     * The template id goes into a segment named id.
     */
    @DELETE("api/v1/company/promotion/remove-template/{id}")
    Call<DataResponse> removePromotionTemplate(@Path(value = "id", encoded = true) int templateId);

    /**
     * Uses PUT with the company id and the template id in that order, plus the template body.
     */
    @PUT("api/v1/company/promotion/update-template/{companyId}/{templateId}")
    Call<DataResponse<PromotionTemplate>> updatePromotionTemplate(@Path(value = "companyId", encoded = true) int companyId,
                                                                  @Path(value = "templateId", encoded = true) int templateId,
                                                                  @Body PromotionTemplateRequest request);


    /**
     * Adding a bank account returns only the status envelope, and so does removal below by account
     * id.
     */
    @POST("api/v1/plaid/add-bank-account")
    Call<BaseResponse> addBankAccount(@Body AddBankAccountRequest request);

    @DELETE("api/v1/plaid/remove-bank-account/{bankAccountId}")
    Call<BaseResponse> removeBankAccount(@Path(value = "bankAccountId", encoded = true) int bankAccountId);

}
