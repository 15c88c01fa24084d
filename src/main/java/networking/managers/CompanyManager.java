/*
 * Wraps the company-side REST endpoints of APIManager in asynchronous methods that report back
 * through single-purpose callback interfaces instead of return values. Every public method gets a
 * Retrofit service from the shared APIManager.retrofit instance, builds its arguments (ids, a
 * parameter map, a request object or multipart parts), then enqueues the call and returns at once.
 * When a reply arrives, the inherited handleResponse acts as a gate; if it passes, getBody,
 * getData, isSuccess and getMessage turn the reply into data, a success flag and a message for the
 * callback. On a transport failure the callback gets null or default values, false and
 * DEFAULT_ERROR, and only then is the error logged under TAG. Callbacks may be null in every
 * method, and several methods echo an argument back so callers can match a result to the item they
 * acted on.
 */
package networking.managers;

import android.content.Context;
import android.net.Uri;

import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.Category;
import networking.beans.Comment;
import networking.beans.Company;
import networking.beans.Conversation;
import networking.beans.Donation;
import networking.beans.Follower;
import networking.beans.Influencer;
import networking.beans.PromoteRequest;
import networking.beans.PromotionTemplate;
import networking.beans.Proposition;
import networking.beans.Review;
import networking.beans.ReviewReaction;
import networking.beans.ReviewView;
import networking.beans.Subscriber;
import networking.beans.User;
import networking.interfaces.AssociatesRetrieved;
import networking.interfaces.CategoriesRetrieved;
import networking.interfaces.ClaimPageCodeSent;
import networking.interfaces.CommentActionUpdated;
import networking.interfaces.CommentAdded;
import networking.interfaces.CommentsRetrieved;
import networking.interfaces.CompanyCreated;
import networking.interfaces.CompanyResultsRetrieved;
import networking.interfaces.CompanyRetrieved;
import networking.interfaces.CompanyUpdated;
import networking.interfaces.ConversationsRetrieved;
import networking.interfaces.DonationsRetrieved;
import networking.interfaces.EmailSent;
import networking.interfaces.FollowStatusRetrieved;
import networking.interfaces.FollowToggled;
import networking.interfaces.FollowerBlocked;
import networking.interfaces.FollowerUnblocked;
import networking.interfaces.FollowerUnfollowed;
import networking.interfaces.FollowersRetrieved;
import networking.interfaces.IndustriesRetrieved;
import networking.interfaces.InfluencerHired;
import networking.interfaces.InfluencersRetrieved;
import networking.interfaces.MailingListStatusRetrieved;
import networking.interfaces.MailingListStatusToggled;
import networking.interfaces.PromoteRequestRetrieved;
import networking.interfaces.PromoteRequestUpdated;
import networking.interfaces.PromoteRequestsRetrieved;
import networking.interfaces.PromotionSent;
import networking.interfaces.PromotionTemplateAdded;
import networking.interfaces.PromotionTemplateDeleted;
import networking.interfaces.PromotionTemplateUpdated;
import networking.interfaces.PromotionTemplatesRetrieved;
import networking.interfaces.PropositionDeleted;
import networking.interfaces.PropositionsRetrieved;
import networking.interfaces.RepresentativeAdded;
import networking.interfaces.RepresentativeDeleted;
import networking.interfaces.RepresentativeUpdated;
import networking.interfaces.ReviewAdded;
import networking.interfaces.ReviewDeleted;
import networking.interfaces.ReviewReactionsRetrieved;
import networking.interfaces.ReviewRetrieved;
import networking.interfaces.ReviewViewed;
import networking.interfaces.ReviewViewsRetrieved;
import networking.interfaces.ReviewsRetrieved;
import networking.interfaces.SubscribersRetrieved;
import networking.interfaces.VerificationCodeSent;
import networking.queries.CreateCompanyRequest;
import networking.queries.ProgressRequestBody;
import networking.queries.PromotionTemplateRequest;
import networking.queries.PropositionRequest;
import networking.queries.RepresentativeRequest;
import networking.queries.RepresentativeSendEmailRequest;
import networking.queries.ReviewsFilterRequest;
import networking.queries.SubmitCustomerDataRequest;
import networking.queries.UpdateCompanyRequest;
import networking.queries.UriProgressRequestBody;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.FollowStatusResponse;
import networking.responses.MailingListStatusResponse;
import networking.responses.ToggleFollowResponse;
import networking.responses.VerificationCodeResponse;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends Manager and depends on its inherited helpers and constants: handleResponse, getBody,
 * getData, isSuccess, getMessage, getTotalItems, getTotalPages, cleanParameters, LogError,
 * getContext, TAG and DEFAULT_ERROR. It declares no fields of its own, so the only state involved
 * is what Manager holds and the shared Retrofit instance; separate calls on one CompanyManager do
 * not affect each other.
 */
public class CompanyManager extends Manager {

    /**
     * The Context goes straight to Manager; getContext() later provides the ContentResolver that
     * the upload methods need to stream video content from a Uri, so the context must still be
     * usable when an upload is started.
     */
    public CompanyManager(Context context) {
        super(context);
    }



    /**
     * Loads the category list with no arguments. Its shape is the one most methods below repeat:
     * create the service, enqueue, gate the reply with handleResponse, unpack data, flag and
     * message, then notify a callback that may be null.
     */
    public void getCategories(final CategoriesRetrieved callback) {
        // A new service proxy is created from the shared APIManager.retrofit on each call. The
        // proxy keeps no per-request state, so repeated or overlapping calls do not share anything
        // through it.
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Category>>> call = service.getCategories();

        // enqueue runs the request on Retrofit's background executor and returns at once, so
        // getCategories finishes before any data exists; callers must act only inside the
        // callback. On Android, Retrofit delivers onResponse and onFailure on the main thread by
        // default, which lets callbacks touch views directly.
        call.enqueue(new Callback<DataResponse<ArrayList<Category>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Category>>> call, Response<DataResponse<ArrayList<Category>>> response) {
                // If handleResponse returns false the method returns here and the callback is
                // never called. A caller that is waiting for the callback, for example to hide a
                // progress indicator, gets no signal on this path.
                if (!handleResponse(response)) return;

                // For a non-2xx status Retrofit leaves body() null and puts the payload in
                // errorBody(), so getBody receives both and can read the reply from whichever one
                // is present.
                DataResponse<ArrayList<Category>> result = getBody(response.body(), response.errorBody());
                ArrayList<Category> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                // A null callback is allowed: the request still runs and the reply is still read,
                // and only the notification is skipped.
                if (callback != null) {
                    callback.onCategoriesRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Category>>> call, Throwable t) {

                // onFailure covers replies that never arrived or could not be converted, such as a
                // timeout, no connection or a parse error. The callback then gets null data, false
                // and the generic DEFAULT_ERROR text, never a server message.
                if (callback != null) {
                    callback.onCategoriesRetrieved(null, false, DEFAULT_ERROR);
                }

                // The log comes after the callback, so an exception thrown inside the callback
                // stops the error from being logged.
                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Same flow as getCategories, but the payload is a plain list of industry name strings rather
     * than bean objects, so callers get names only, without ids.
     */
    public void getIndustries(final IndustriesRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<String>>> call = service.getIndustries();

        call.enqueue(new Callback<DataResponse<ArrayList<String>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<String>>> call, Response<DataResponse<ArrayList<String>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<String>> result = getBody(response.body(), response.errorBody());
                ArrayList<String> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onIndustriesRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<String>>> call, Throwable t) {

                if (callback != null) {
                    callback.onIndustriesRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads one company by id; companyId goes to service.getCompany unchanged and the Company in
     * the reply goes to onCompanyRetrieved.
     */
    public void getCompany(int companyId, final CompanyRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Company>> call = service.getCompany(companyId);

        call.enqueue(new Callback<DataResponse<Company>>() {
            @Override
            public void onResponse(Call<DataResponse<Company>> call, Response<DataResponse<Company>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Company> result = getBody(response.body(), response.errorBody());
                Company data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCompanyRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Company>> call, Throwable t) {

                if (callback != null) {
                    callback.onCompanyRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Sends only the promote request id; the reply carries the PromoteRequest as the server now
     * holds it, so callers should refresh their view from that object rather than flipping a local
     * flag.
     */
    public void togglePromoteRequest(int promoteRequestId, final PromoteRequestUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PromoteRequest>> call = service.togglePromoteRequest(promoteRequestId);

        call.enqueue(new Callback<DataResponse<PromoteRequest>>() {
            @Override
            public void onResponse(Call<DataResponse<PromoteRequest>> call, Response<DataResponse<PromoteRequest>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromoteRequest> result = getBody(response.body(), response.errorBody());
                PromoteRequest data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromoteRequestUpdated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromoteRequest>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromoteRequestUpdated(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * The influencer id goes to service.hireInfluencer as its own argument while the company id
     * travels in the parameter map under the camelCase key companyId. That differs from the
     * snake_case company_id used by toggleFollow, so each key must keep the spelling its endpoint
     * reads.
     */
    public void hireInfluencer(int influencerId, int companyId, final InfluencerHired callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        // The map is replaced by whatever cleanParameters returns, so the map sent is that
        // returned value, not necessarily the instance filled in above.
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        // The reply is a PromoteRequest, the same bean togglePromoteRequest and getPromoteRequest
        // deliver, so a successful hire can be added to a list of promote requests without another
        // fetch.
        Call<DataResponse<PromoteRequest>> call = service.hireInfluencer(influencerId, params);

        call.enqueue(new Callback<DataResponse<PromoteRequest>>() {
            @Override
            public void onResponse(Call<DataResponse<PromoteRequest>> call, Response<DataResponse<PromoteRequest>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromoteRequest> result = getBody(response.body(), response.errorBody());
                PromoteRequest data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onInfluencerHired(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromoteRequest>> call, Throwable t) {

                if (callback != null) {
                    callback.onInfluencerHired(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Sends the company and user ids in the body map under company_id and user_id. The server
     * decides whether this follows or unfollows; the method only reports the outcome it returns.
     */
    public void toggleFollow(int companyId, int userId, final FollowToggled callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("company_id", companyId);
        params.put("user_id", userId);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ToggleFollowResponse>> call = service.toggleFollow(params);

        call.enqueue(new Callback<DataResponse<ToggleFollowResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<ToggleFollowResponse>> call, Response<DataResponse<ToggleFollowResponse>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ToggleFollowResponse> result = getBody(response.body(), response.errorBody());

                // getData(result) is called twice per field, and each field falls back separately
                // when it is null. Example: a reply with no data yields followers_count 0 and
                // follow false, so the callback gets (companyId, 0, false, success, message).
                int followers_count = getData(result) != null ? getData(result).followersCount : 0;
                boolean follow = getData(result) != null ? getData(result).follow : false;
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // companyId is the method argument, captured by the anonymous class (it is
                    // effectively final). Echoing it lets a screen that toggles several companies
                    // tell which one this result belongs to, even when the reply has no data.
                    callback.onFollowToggled(companyId, followers_count, follow, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ToggleFollowResponse>> call, Throwable t) {

                if (callback != null) {
                    // On failure the count is reported as 0 and follow as false. A caller that
                    // displays these values should check the success flag first, or a failed
                    // toggle will show zero followers.
                    callback.onFollowToggled(companyId, 0, false, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Addresses the mailing list by company domain string, not by company id, and sends no other
     * parameters.
     */
    public void joinMailingListStatus(String companyDomain, final MailingListStatusToggled callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.joinMailingList(companyDomain);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                // BaseResponse is used because no data is expected; only the success flag and the
                // message are read from it.
                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // The first argument is the resulting membership state, and here it is simply
                    // the success flag. Example: success true gives (true, true, message); success
                    // false gives (false, false, message), so a failed join reports "not on the
                    // list".
                    callback.onMailingListStatusToggled(success, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onMailingListStatusToggled(false, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Same call shape as joinMailingListStatus but for leaving, again keyed by the domain string.
     */
    public void leaveMailingListStatus(String companyDomain, final MailingListStatusToggled callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.leaveMailingList(companyDomain);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // The state is the inverse of success. Example: success true gives (false,
                    // true, message), meaning the user has left; success false gives (true, false,
                    // message), meaning the user is still taken to be on the list.
                    callback.onMailingListStatusToggled(!success, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) {
                    // On a transport failure the state is false, unlike a failed reply above,
                    // where it is true. Callers that show membership should therefore keep their
                    // previous state whenever the second argument is false.
                    callback.onMailingListStatusToggled(false, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Removes by company id rather than by domain, and reports through the same
     * MailingListStatusToggled interface as join and leave, so one listener can handle all three.
     */
    public void removeFromMailingList(int companyId, final MailingListStatusToggled callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.removeFromMailingList(companyId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean successful = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // Same inversion as leaveMailingListStatus: successful true gives state false
                    // (removed), and successful false gives state true.
                    callback.onMailingListStatusToggled(!successful, successful, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) {
                    callback.onMailingListStatusToggled(false, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Collects email, name, company name and job title into one map. All four are sent on one
     * request and the reply supplies a code, an optional company id and a company name.
     */
    public void sendVerificationCode(String email, String name, String companyName, String jobTitle, final VerificationCodeSent callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params.put("name", name);
        params.put("companyName", companyName);
        params.put("jobTitle", jobTitle);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<VerificationCodeResponse>> call = service.sendVerificationCode(params);

        call.enqueue(new Callback<DataResponse<VerificationCodeResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<VerificationCodeResponse>> call, Response<DataResponse<VerificationCodeResponse>> response) {
                if (!handleResponse(response)) return;

                // Unlike most methods here, an explicit Gson TypeToken is passed to getBody. It
                // records the full generic type DataResponse<VerificationCodeResponse>, which type
                // erasure would otherwise hide at run time.
                DataResponse<VerificationCodeResponse> result = getBody(response.body(), response.errorBody(), new TypeToken<DataResponse<VerificationCodeResponse>>() {}.getType());
                // Each of the three fields is read separately and becomes null when there is no
                // data. companyId is an Integer, so a missing id stays null instead of turning
                // into 0.
                String code = getData(result) != null ? getData(result).code : null;
                Integer companyId = getData(result) != null ? getData(result).companyId : null;
                // This local companyName, inside the anonymous class, shadows the method parameter
                // of the same name, so the callback gets the server's company name, not the one
                // the caller sent.
                String companyName = getData(result) != null ? getData(result).companyName : null;
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onVerificationCodeSent(code, companyId, companyName, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<VerificationCodeResponse>> call, Throwable t) {

                if (callback != null) {
                    // Every field is null on failure; the boxed Integer lets the callback tell "no
                    // company id" apart from a real id.
                    callback.onVerificationCodeSent(null, null, null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Passes the whole CreateCompanyRequest object to service.createCompany; the created Company,
     * including whatever the server assigns, comes back through onCompanyCreated.
     */
    public void createCompany(CreateCompanyRequest request, final CompanyCreated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Company>> call = service.createCompany(request);

        call.enqueue(new Callback<DataResponse<Company>>() {
            @Override
            public void onResponse(Call<DataResponse<Company>> call, Response<DataResponse<Company>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Company> result = getBody(response.body(), response.errorBody());
                Company data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCompanyCreated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Company>> call, Throwable t) {

                if (callback != null) {
                    callback.onCompanyCreated(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * The reply type is a list of propositions, so after adding one the callback receives a list
     * rather than a single item. addProposition, updateProposition, getPropositions and
     * sortPropositions all report through PropositionsRetrieved, so one handler can redraw the
     * list for any of them.
     */
    public void addProposition(int companyId, PropositionRequest request, final PropositionsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Proposition>>> call = service.addProposition(companyId, request);

        call.enqueue(new Callback<DataResponse<ArrayList<Proposition>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Proposition>>> call, Response<DataResponse<ArrayList<Proposition>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Proposition>> result = getBody(response.body(), response.errorBody());
                ArrayList<Proposition> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPropositionsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Proposition>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPropositionsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Keyed by the proposition id alone. The company is not passed, so which list comes back is
     * decided on the server side.
     */
    public void updateProposition(int propositionId, PropositionRequest request, final PropositionsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Proposition>>> call = service.updateProposition(propositionId, request);

        call.enqueue(new Callback<DataResponse<ArrayList<Proposition>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Proposition>>> call, Response<DataResponse<ArrayList<Proposition>>> response) {
                // This uses a positive if-block rather than the early return used elsewhere. The
                // behaviour is the same: when handleResponse is false, nothing below runs and the
                // callback is not called.
                if (handleResponse(response)) {
                    DataResponse<ArrayList<Proposition>> result = getBody(response.body(), response.errorBody());
                    ArrayList<Proposition> data = getData(result);
                    boolean success = isSuccess(result);
                    String message = getMessage(result);

                    if (callback != null) {
                        callback.onPropositionsRetrieved(data, success, message);
                    }
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Proposition>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPropositionsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Sends an UpdateCompanyRequest for the given company and returns the Company from the reply,
     * which callers can use in place of their local copy.
     */
    public void updateCompany(int companyId, UpdateCompanyRequest request, final CompanyUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Company>> call = service.updateCompany(companyId, request);

        call.enqueue(new Callback<DataResponse<Company>>() {
            @Override
            public void onResponse(Call<DataResponse<Company>> call, Response<DataResponse<Company>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Company> result = getBody(response.body(), response.errorBody());
                Company data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCompanyUpdated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Company>> call, Throwable t) {

                if (callback != null) {
                    callback.onCompanyUpdated(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Plain fetch of a company's propositions, using the same callback interface as the add,
     * update and sort methods.
     */
    public void getPropositions(int companyId, final PropositionsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Proposition>>> call = service.getPropositions(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Proposition>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Proposition>>> call, Response<DataResponse<ArrayList<Proposition>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Proposition>> result = getBody(response.body(), response.errorBody());
                ArrayList<Proposition> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPropositionsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Proposition>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPropositionsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Sends the ids in the caller's order under the key propositions; the list order is the only
     * ordering information sent. Example: passing [5, 2, 9] asks for that order. Unlike most
     * methods that build a map, this one does not run it through cleanParameters.
     */
    public void sortPropositions(int companyId, ArrayList<Integer> propositionIds, final PropositionsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("propositions", propositionIds);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Proposition>>> call = service.sortPropositions(companyId, params);

        call.enqueue(new Callback<DataResponse<ArrayList<Proposition>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Proposition>>> call, Response<DataResponse<ArrayList<Proposition>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Proposition>> result = getBody(response.body(), response.errorBody());
                ArrayList<Proposition> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPropositionsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Proposition>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPropositionsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * propositionId is declared final and echoed to onPropositionDeleted in both outcomes, so a
     * list can remove or restore the right row without the server returning it.
     */
    public void deleteProposition(final int propositionId, final PropositionDeleted callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.deleteProposition(propositionId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPropositionDeleted(propositionId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onPropositionDeleted(propositionId, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads the users linked to a company as User beans through AssociatesRetrieved.
     */
    public void getAssociates(int companyId, final AssociatesRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<User>>> call = service.getAssociates(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<User>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<User>>> call, Response<DataResponse<ArrayList<User>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<User>> result = getBody(response.body(), response.errorBody());
                ArrayList<User> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onAssociatesRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<User>>> call, Throwable t) {

                if (callback != null) {
                    callback.onAssociatesRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Loads the influencers tied to a company; the list comes from the reply as is.
     */
    public void getInfluencers(int companyId, final InfluencersRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Influencer>>> call = service.getInfluencers(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Influencer>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Influencer>>> call, Response<DataResponse<ArrayList<Influencer>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Influencer>> result = getBody(response.body(), response.errorBody());
                ArrayList<Influencer> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onInfluencersRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Influencer>>> call, Throwable t) {

                if (callback != null) {
                    callback.onInfluencersRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }




    /**
     * Loads the current followers of a company through FollowersRetrieved.
     */
    public void getFollowers(int companyId, final FollowersRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Follower>>> call = service.getFollowers(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Follower>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Follower>>> call, Response<DataResponse<ArrayList<Follower>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Follower>> result = getBody(response.body(), response.errorBody());
                ArrayList<Follower> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowersRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Follower>>> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowersRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Uses the same FollowersRetrieved interface as getFollowers, and the callback carries no
     * marker of which list was requested. A screen that issues both calls must keep track of which
     * one a given callback answers.
     */
    public void getBlockedFollower(int companyId, final FollowersRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Follower>>> call = service.getBlockedFollower(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Follower>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Follower>>> call, Response<DataResponse<ArrayList<Follower>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Follower>> result = getBody(response.body(), response.errorBody());
                ArrayList<Follower> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowersRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Follower>>> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowersRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * The flag comes from isFollowing in the reply; a reply without data is reported as not
     * following, the same value a real "not following" reply gives, so check success to tell the
     * two apart.
     */
    public void getFollowStatus(int companyId, final FollowStatusRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<FollowStatusResponse>> call = service.getFollowStatus(companyId);

        call.enqueue(new Callback<DataResponse<FollowStatusResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<FollowStatusResponse>> call, Response<DataResponse<FollowStatusResponse>> response) {
                if (!handleResponse(response)) return;

                DataResponse<FollowStatusResponse> result = getBody(response.body(), response.errorBody());

                boolean follow = getData(result) != null ? getData(result).isFollowing : false;
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowStatusRetrieved(follow, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<FollowStatusResponse>> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowStatusRetrieved(false, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Looks up membership by domain. The joined field of the reply becomes subscribed, and a reply
     * without data reads as not subscribed.
     */
    public void getMailingListStatus(String domain, MailingListStatusRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<MailingListStatusResponse>> call = service.getMailingListStatus(domain);

        call.enqueue(new Callback<DataResponse<MailingListStatusResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<MailingListStatusResponse>> call, Response<DataResponse<MailingListStatusResponse>> response) {
                if (!handleResponse(response)) return;

                DataResponse<MailingListStatusResponse> result = getBody(response.body(), response.errorBody());
                boolean subscribed = getData(result) != null ? getData(result).joined : false;
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onMailingListStatusRetrieved(subscribed, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<MailingListStatusResponse>> call, Throwable t) {

                if (callback != null) {
                    callback.onMailingListStatusRetrieved(false, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Loads the subscribers of a company's mailing list by company id, whereas the status lookup
     * above takes a domain.
     */
    public void getMailingList(int companyId, SubscribersRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Subscriber>>> call = service.getMailingList(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Subscriber>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Subscriber>>> call, Response<DataResponse<ArrayList<Subscriber>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Subscriber>> result = getBody(response.body(), response.errorBody());
                ArrayList<Subscriber> subscribers = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onSubscribersRetrieved(subscribers, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Subscriber>>> call, Throwable t) {

                if (callback != null) {
                    callback.onSubscribersRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * This endpoint returns a bare list, not a DataResponse wrapper, so none of the getBody,
     * getData, isSuccess or getMessage helpers are used and success is worked out here.
     */
    public void getDonations(int companyId, DonationsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<ArrayList<Donation>> call = service.getDonations(companyId);

        call.enqueue(new Callback<ArrayList<Donation>>() {
            @Override
            public void onResponse(Call<ArrayList<Donation>> call, Response<ArrayList<Donation>> response) {
                if (!handleResponse(response)) return;

                // success starts false and message starts as DEFAULT_ERROR; only the branch below
                // can change the outcome.
                boolean success = false;
                String message = DEFAULT_ERROR;
                ArrayList<Donation> data = null;
                // Success needs both a 2xx status and a non-null body. Example: 200 with [] gives
                // success true and an empty list; 200 with no body gives success false and null;
                // 404 gives success false whatever the body was.
                if (response.isSuccessful() && response.body() != null) {
                    success = true;
                    data = response.body();
                }

                if (callback != null) {
                    // message is never changed from DEFAULT_ERROR, so callers get it on success
                    // too and must branch on success, not on the message text.
                    callback.onDonationsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<ArrayList<Donation>> call, Throwable t) {

                if (callback != null) {
                    callback.onDonationsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * The reply is typed as a raw DataResponse because only the flag and message are read.
     * reviewId is final and echoed so the caller can drop or keep the right review.
     */
    public void deleteReview(final int reviewId, final ReviewDeleted callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse> call = service.deleteReview(reviewId);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (!handleResponse(response)) return;

                DataResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewDeleted(reviewId, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewDeleted(reviewId, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Attaches a review to a company by a video token rather than by uploading media; the token
     * goes into the map as video_token.
     */
    public void addReview(int companyId, String videoToken, final ReviewAdded callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("video_token", videoToken);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Review>> call = service.addReview(companyId, params);

        call.enqueue(new Callback<DataResponse<Review>>() {
            @Override
            public void onResponse(Call<DataResponse<Review>> call, Response<DataResponse<Review>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Review> result = getBody(response.body(), response.errorBody());
                Review data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Review>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewAdded(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Builds a multipart form: text parts for title, description, a fixed type of review and the
     * rating, plus an image file part and a streamed video part. The listener is handed to
     * UriProgressRequestBody together with the video, so it sees the video upload, not the image.
     */
    public void uploadReview(int companyId, Uri path, File image, String title, String description, float rate, final ReviewAdded callback, ProgressRequestBody.UploadCallbacks listener) {
        MultipartBody.Part videoName = MultipartBody.Part.createFormData("videoTitle", title);
        MultipartBody.Part videoDescription = MultipartBody.Part.createFormData("videoDescription", description);
        MultipartBody.Part videoType = MultipartBody.Part.createFormData("type", "review");
        // The float rating goes out as its Java string form. Example: 4.5f is sent as "4.5" and 4f
        // as "4.0".
        MultipartBody.Part reviewRate = MultipartBody.Part.createFormData("rate", String.valueOf(rate));
        MultipartBody.Part imageName = MultipartBody.Part.createFormData("image", image.getName(), RequestBody.create(image, MediaType.parse("image/*")));
        // The video's file name is the Uri's last path segment. Example: a Uri ending in
        // /video/123 is sent with file name 123. getContext() must still return a live Context
        // here to supply the ContentResolver.
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("video", path.getLastPathSegment(), new UriProgressRequestBody(path, getContext().getContentResolver(), "video", listener));

        APIManager service = APIManager.retrofit.create(APIManager.class);
        // Multipart parts are positional, so this argument order must match the parameter order of
        // service.uploadReview exactly; swapping two parts would send each one under the wrong
        // slot.
        Call<DataResponse<Review>> call = service.uploadReview(companyId, videoName, videoDescription, videoType, reviewRate, videoPart, imageName);

        call.enqueue(new Callback<DataResponse<Review>>() {
            @Override
            public void onResponse(Call<DataResponse<Review>> call, Response<DataResponse<Review>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Review> result = getBody(response.body(), response.errorBody());
                Review data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Review>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewAdded(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Second overload for submitting a customer review together with the customer's details. Every
     * field except the video is optional, and the company id comes from the request object.
     */
    public void uploadReview(SubmitCustomerDataRequest request, final ReviewAdded callback, ProgressRequestBody.UploadCallbacks listener) {
        // Each optional field becomes a part only when its getter is non-null. Retrofit skips null
        // @Part arguments, so absent fields are left out of the form rather than sent empty.
        MultipartBody.Part reviewName = request.getName() != null ? MultipartBody.Part.createFormData("name", request.getName()) : null;
        MultipartBody.Part reviewEmail = request.getEmail() != null ? MultipartBody.Part.createFormData("email", request.getEmail()) : null;
        MultipartBody.Part reviewPhone = request.getPhone() != null ? MultipartBody.Part.createFormData("phone", request.getPhone()) : null;
        MultipartBody.Part reviewGender = request.getGender() != null ? MultipartBody.Part.createFormData("gender", request.getGender()) : null;
        MultipartBody.Part reviewFacebook = request.getFacebook() != null ? MultipartBody.Part.createFormData("facebook", request.getFacebook()) : null;
        MultipartBody.Part reviewTwitter = request.getTwitter() != null ? MultipartBody.Part.createFormData("twitter", request.getTwitter()) : null;
        MultipartBody.Part reviewInstagram = request.getInstagram() != null ? MultipartBody.Part.createFormData("instagram", request.getInstagram()) : null;
        MultipartBody.Part reviewBirthdate = request.getBirthDate() != null ? MultipartBody.Part.createFormData("birthdate", request.getBirthDate()) : null;
        MultipartBody.Part reviewPicture = request.getPicture() != null ? MultipartBody.Part.createFormData("picture", request.getPicture()) : null;
        MultipartBody.Part thumbnailImage = request.getThumbnailFile() != null ? MultipartBody.Part.createFormData("thumbnail", request.getThumbnailFile().getName(), RequestBody.create(request.getThumbnailFile(), MediaType.parse("image/*"))) : null;
        // The video is the one required part: getVideoPath() must be non-null, or
        // getLastPathSegment() throws before any request is made.
        MultipartBody.Part videoPart = MultipartBody.Part.createFormData("video", request.getVideoPath().getLastPathSegment(), new UriProgressRequestBody(request.getVideoPath(), getContext().getContentResolver(), "video", listener));

        APIManager service = APIManager.retrofit.create(APIManager.class);
        // The arguments here are in a different order from the lines that build them (picture,
        // thumbnail and video come before gender, birthdate and the social fields). They must
        // follow the interface signature, not the order of construction.
        Call<DataResponse<Review>> call = service.uploadReview(request.getCompanyId(), reviewName, reviewEmail, reviewPhone, reviewPicture, thumbnailImage, videoPart, reviewGender, reviewBirthdate, reviewFacebook, reviewTwitter, reviewInstagram);

        call.enqueue(new Callback<DataResponse<Review>>() {
            @Override
            public void onResponse(Call<DataResponse<Review>> call, Response<DataResponse<Review>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Review> result = getBody(response.body(), response.errorBody());
                Review data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Review>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewAdded(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads one review by id and passes the Review from the reply to onReviewRetrieved.
     */
    public void getReview(int reviewId, final ReviewRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Review>> call = service.getReview(reviewId);

        call.enqueue(new Callback<DataResponse<Review>>() {
            @Override
            public void onResponse(Call<DataResponse<Review>> call, Response<DataResponse<Review>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Review> result = getBody(response.body(), response.errorBody());
                Review data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Review>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads one page of a company's reviews, optionally filtered and sorted by the request.
     * request may be null, in which case only the page number is sent.
     */
    public void getCompanyReviews(int page, int companyId, ReviewsFilterRequest request, final ReviewsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        // page is sent as given, with no check or shift; the first page number is whatever the
        // server expects.
        params.put("page", page);
        // Each filter key is added only when request is non-null and that field is non-null.
        // Example: a request with search "pizza" and no sort fields sends only page and search.
        if (request != null && request.getSearch() != null)
            params.put("search", request.getSearch());
        if (request != null && request.getSortBy() != null)
            params.put("sortBy", request.getSortBy());
        if (request != null && request.getSortMode() != null)
            params.put("sortMode", request.getSortMode());

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Review>>> call = service.getCompanyReviews(companyId, params);

        call.enqueue(new Callback<DataResponse<ArrayList<Review>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Review>>> call, Response<DataResponse<ArrayList<Review>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Review>> result = getBody(response.body(), response.errorBody());
                ArrayList<Review> data = getData(result);
                // Totals are read from the paging information of the reply, so callers can tell
                // whether more pages remain.
                int totalItems = getTotalItems(result);
                int totalPages = getTotalPages(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // The callback receives page + 1 as the next page to ask for, plus the same
                    // request object. Example: asking for page 1 reports 2. Comparing the echoed
                    // request with the current filter lets a caller ignore replies to an older
                    // query.
                    callback.onReviewsRetrieved(data, request, totalItems, page + 1, totalPages, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Review>>> call, Throwable t) {

                if (callback != null) {
                    // On failure the totals are 0 but the next page is still page + 1, so a caller
                    // that blindly loads the next page would skip the page that failed.
                    callback.onReviewsRetrieved(null, request, 0, page + 1, 0, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads a company's conversation list through the endpoint named getCompanyConversations.
     */
    public void getConversations(int companyId, final ConversationsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Conversation>>> call = service.getCompanyConversations(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<Conversation>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Conversation>>> call, Response<DataResponse<ArrayList<Conversation>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Conversation>> result = getBody(response.body(), response.errorBody());
                ArrayList<Conversation> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onConversationsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Conversation>>> call, Throwable t) {

                if (callback != null) {
                    callback.onConversationsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Sends the comment text under the key comment; the stored Comment from the reply, if any,
     * goes to onCommentAdded.
     */
    public void addCommentToReview(int reviewId, String comment, final CommentAdded callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("comment", comment);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Comment>> call = service.addCommentToReview(reviewId, params);

        call.enqueue(new Callback<DataResponse<Comment>>() {
            @Override
            public void onResponse(Call<DataResponse<Comment>> call, Response<DataResponse<Comment>> response) {
                if (!handleResponse(response)) return;

                DataResponse<Comment> result = getBody(response.body(), response.errorBody());
                Comment data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Comment>> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentAdded(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Records a view on a review; no data is expected back.
     */
    public void addViewToReview(int reviewId, final ReviewViewed callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.addViewToReview(reviewId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // The first callback argument is always null here, because this endpoint's
                    // BaseResponse carries no view object.
                    callback.onReviewViewed(null, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewViewed(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * The callback gets only a flag and a message, not the new like state or count, so callers
     * must update their display themselves or fetch the review again.
     */
    public void toggleReviewLike(int reviewId, final CommentActionUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.toggleReviewLike(reviewId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentActionUpdated(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentActionUpdated(false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Mirror of toggleReviewLike for dislikes, reporting through the same CommentActionUpdated
     * interface, which does not say which action or which review a result belongs to.
     */
    public void toggleReviewDislike(int reviewId, final CommentActionUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.toggleReviewDislike(reviewId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentActionUpdated(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentActionUpdated(false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }




    /**
     * type is forwarded unchanged to select which reactions are listed; the accepted values are
     * whatever the server defines, and nothing is checked here.
     */
    public void getReviewReactedUser(int reviewId, String type, final ReviewReactionsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<ReviewReaction>>> call = service.getReviewReactedUsers(reviewId, type);

        call.enqueue(new Callback<DataResponse<ArrayList<ReviewReaction>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<ReviewReaction>>> call, Response<DataResponse<ArrayList<ReviewReaction>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<ReviewReaction>> result = getBody(response.body(), response.errorBody());
                ArrayList<ReviewReaction> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewReactionsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<ReviewReaction>>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewReactionsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }




    /**
     * Loads the list of views recorded on a review, each as a ReviewView bean.
     */
    public void getReviewViews(int reviewId, final ReviewViewsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<ReviewView>>> call = service.getReviewViews(reviewId);

        call.enqueue(new Callback<DataResponse<ArrayList<ReviewView>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<ReviewView>>> call, Response<DataResponse<ArrayList<ReviewView>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<ReviewView>> result = getBody(response.body(), response.errorBody());
                ArrayList<ReviewView> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onReviewViewsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<ReviewView>>> call, Throwable t) {

                if (callback != null) {
                    callback.onReviewViewsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Loads a review's comments; the list comes back whole, with no paging.
     */
    public void getReviewComments(int reviewId, final CommentsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<Comment>>> call = service.getReviewComments(reviewId);

        call.enqueue(new Callback<DataResponse<ArrayList<Comment>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Comment>>> call, Response<DataResponse<ArrayList<Comment>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Comment>> result = getBody(response.body(), response.errorBody());
                ArrayList<Comment> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Comment>>> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Toggles a like on a comment. As with reviews, only success and message are reported, not the
     * resulting state.
     */
    public void toggleCommentLike(int commentId, final CommentActionUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.toggleCommentLike(commentId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentActionUpdated(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentActionUpdated(false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Dislike counterpart of toggleCommentLike, using the same callback interface.
     */
    public void toggleCommentDislike(int commentId, final CommentActionUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.toggleCommentDislike(commentId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCommentActionUpdated(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onCommentActionUpdated(false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * followerId is final and echoed so the caller can update the right row. companyId is sent but
     * not echoed back.
     */
    public void blockFollower(int companyId, final int followerId, final FollowerBlocked callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.blockFollower(companyId, followerId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowerBlocked(followerId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowerBlocked(followerId, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Reverses blockFollower with the same arguments and the same echo of followerId.
     */
    public void unblockFollower(int companyId, final int followerId, final FollowerUnblocked callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.unblockFollower(companyId, followerId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowerUnblocked(followerId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowerUnblocked(followerId, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Removes a follower from the company's side, reporting the follower id through
     * FollowerUnfollowed in both outcomes.
     */
    public void forceUnfollow(int companyId, final int followerId, final FollowerUnfollowed callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.forceUnfollow(companyId, followerId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onFollowerUnfollowed(followerId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onFollowerUnfollowed(followerId, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }



    /**
     * Asks the server to send a claim code for the company to the given email. No code comes back
     * to the app, only success and a message.
     */
    public void sendClaimPageVerificationCode(int companyId, String email, final ClaimPageCodeSent callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("email", email);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.sendClaimPageVerification(companyId, params);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onClaimPageCodeSent(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onClaimPageCodeSent(false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Sends a claim code for the company under the key code. On success the reply carries the
     * company as the server now holds it, reported through CompanyUpdated, the same interface
     * updateCompany uses.
     */
    public void verifyClaimPageCode(int companyId, String code, final CompanyUpdated callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("code", code);
        params = cleanParameters(params);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<Company>> call = service.verifyClaimPageCode(companyId, params);

        call.enqueue(new Callback<DataResponse<Company>>() {
            @Override
            public void onResponse(Call<DataResponse<Company>> call, Response<DataResponse<Company>> response) {
                if (!handleResponse(response)) return;

                // As in sendVerificationCode, an explicit TypeToken gives getBody the full generic
                // type DataResponse<Company>, which erasure would otherwise drop.
                DataResponse<Company> result = getBody(response.body(), response.errorBody(), new TypeToken<DataResponse<Company>>() {}.getType());
                Company data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onCompanyUpdated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Company>> call, Throwable t) {

                if (callback != null) {
                    callback.onCompanyUpdated(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Loads all promote requests of a company as one list, with no paging.
     */
    public void getPromoteRequests(int companyId, PromoteRequestsRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<PromoteRequest>>> call = service.getPromoteRequests(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<PromoteRequest>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<PromoteRequest>>> call, Response<DataResponse<ArrayList<PromoteRequest>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<PromoteRequest>> result = getBody(response.body(), response.errorBody());
                ArrayList<PromoteRequest> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromoteRequestsRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<PromoteRequest>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromoteRequestsRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Loads a single promote request by its own id; the company is not passed.
     */
    public void getPromoteRequest(int requestId, PromoteRequestRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PromoteRequest>> call = service.getPromoteRequest(requestId);

        call.enqueue(new Callback<DataResponse<PromoteRequest>>() {
            @Override
            public void onResponse(Call<DataResponse<PromoteRequest>> call, Response<DataResponse<PromoteRequest>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromoteRequest> result = getBody(response.body(), response.errorBody());
                PromoteRequest data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromoteRequestRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromoteRequest>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromoteRequestRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Builds multipart text parts for name, email and position, repeats a permissions[] part once
     * per permission, and adds an image and video pair only when a video is set.
     */
    public void addRepresentative(int companyId, RepresentativeRequest user, final RepresentativeAdded callback, ProgressRequestBody.UploadCallbacks listener) {
        MultipartBody.Part positionName = MultipartBody.Part.createFormData("position", user.position);
        MultipartBody.Part fullName = MultipartBody.Part.createFormData("name", user.name);
        MultipartBody.Part email = MultipartBody.Part.createFormData("email", user.email);
        // permissions starts as an empty array, so a null permissions list sends no permissions[]
        // parts rather than failing.
        MultipartBody.Part[] permissions = new MultipartBody.Part[0];
        if (user.permissions != null) {
            permissions = new MultipartBody.Part[user.permissions.size()];
            for (int i = 0; i < user.permissions.size(); i++) {
                // The same field name is used for every entry, so a list-aware server can collect
                // them in order. Example: ["edit", "reply"] becomes two permissions[] parts, edit
                // then reply.
                permissions[i] = MultipartBody.Part.createFormData("permissions[]", user.permissions.get(i));
            }
        }

        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<User>> call;

        // A set video requires videoImage too, because videoImage.getName() is called without a
        // check; a video with no image throws before the request is built.
        if (user.video != null) {
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", user.videoImage.getName(), RequestBody.create(user.videoImage, MediaType.parse("image/*")));
            MultipartBody.Part videoFile = MultipartBody.Part.createFormData("video", user.video.getLastPathSegment(), new UriProgressRequestBody(user.video, getContext().getContentResolver(), "video", listener));
            call = service.addRepresentative(companyId, fullName, email, positionName, permissions, image, videoFile);
        } else {
            // Without a video the shorter overload is used, and no image or video part is sent at
            // all.
            call = service.addRepresentative(companyId, fullName, email, positionName, permissions);
        }

        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                if (!handleResponse(response)) return;

                DataResponse<User> result = getBody(response.body(), response.errorBody());
                User data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onRepresentativeAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {

                if (callback != null) {
                    callback.onRepresentativeAdded(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Same form as addRepresentative, but it addresses an existing user through user.id and
     * reports through RepresentativeUpdated. The same rule applies: a video needs a videoImage.
     */
    public void updateRepresentative(int companyId, RepresentativeRequest user, final RepresentativeUpdated callback, ProgressRequestBody.UploadCallbacks listener) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<User>> call;

        MultipartBody.Part positionName = MultipartBody.Part.createFormData("position", user.position);
        MultipartBody.Part fullname = MultipartBody.Part.createFormData("name", user.name);
        MultipartBody.Part email = MultipartBody.Part.createFormData("email", user.email);
        MultipartBody.Part[] permissions = new MultipartBody.Part[0];

        if (user.permissions != null) {
            permissions = new MultipartBody.Part[user.permissions.size()];
            for (int i = 0; i < user.permissions.size(); i++) {
                permissions[i] = MultipartBody.Part.createFormData("permissions[]", user.permissions.get(i));
            }
        }

        if (user.video != null) {
            MultipartBody.Part image = MultipartBody.Part.createFormData("image", user.videoImage.getName(), RequestBody.create(user.videoImage, MediaType.parse("image/*")));
            MultipartBody.Part videoFile = MultipartBody.Part.createFormData("video", user.video.getLastPathSegment(), new UriProgressRequestBody(user.video, getContext().getContentResolver(), "video", listener));
            // user.id picks the representative to change. It is passed as a separate argument, not
            // as a form part, in both branches.
            call = service.updateRepresentative(companyId, user.id, fullname, email, positionName, permissions, image, videoFile);
        } else {
            call = service.updateRepresentative(companyId, user.id, fullname, email, positionName, permissions);
        }

        call.enqueue(new Callback<DataResponse<User>>() {
            @Override
            public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
                if (!handleResponse(response)) return;

                DataResponse<User> result = getBody(response.body(), response.errorBody());
                User data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onRepresentativeUpdated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<User>> call, Throwable t) {

                if (callback != null) {
                    callback.onRepresentativeUpdated(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Passes the whole request object to the endpoint. Only success and a message come back, so
     * the caller learns nothing about the recipient from the reply.
     */
    public void sendEmailToRepresentative(RepresentativeSendEmailRequest request, final EmailSent callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse> call = service.sendEmailToRepresentative(request);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (!handleResponse(response)) return;

                DataResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onEmailSent(success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onEmailSent(false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * userId is final and echoed to onRepresentativeDeleted so a list can drop the right entry.
     */
    public void deleteRepresentative(int companyId, final int userId, final RepresentativeDeleted callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = service.deleteRepresentative(companyId, userId);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (!handleResponse(response)) return;

                BaseResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onRepresentativeDeleted(userId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onRepresentativeDeleted(userId, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Loads a company's promotion templates as one list.
     */
    public void getPromotionTemplates(int companyId, PromotionTemplatesRetrieved callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<PromotionTemplate>>> call = service.getPromotionTemplates(companyId);

        call.enqueue(new Callback<DataResponse<ArrayList<PromotionTemplate>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<PromotionTemplate>>> call, Response<DataResponse<ArrayList<PromotionTemplate>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<PromotionTemplate>> result = getBody(response.body(), response.errorBody());
                ArrayList<PromotionTemplate> data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromotionTemplatesRetrieved(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<PromotionTemplate>>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromotionTemplatesRetrieved(null, false, DEFAULT_ERROR);
                }

                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Calls the endpoint named removePromotionTemplate with the template id alone, and echoes
     * templateId to the callback in both outcomes.
     */
    public void deletePromotionTemplate(final int templateId, final PromotionTemplateDeleted callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse> call = service.removePromotionTemplate(templateId);

        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (!handleResponse(response)) return;

                DataResponse result = getBody(response.body(), response.errorBody());
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromotionTemplateDeleted(templateId, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {

                if (callback != null) {
                    callback.onPromotionTemplateDeleted(templateId, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Creates a template for the company from a PromotionTemplateRequest and returns the stored
     * template.
     */
    public void addPromotionTemplate(int companyId, PromotionTemplateRequest request, final PromotionTemplateAdded callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PromotionTemplate>> call = service.addPromotionTemplate(companyId, request);

        call.enqueue(new Callback<DataResponse<PromotionTemplate>>() {
            @Override
            public void onResponse(Call<DataResponse<PromotionTemplate>> call, Response<DataResponse<PromotionTemplate>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromotionTemplate> result = getBody(response.body(), response.errorBody());
                PromotionTemplate data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromotionTemplateAdded(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromotionTemplate>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromotionTemplateAdded(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Unlike delete, update passes both the company id and the template id along with the new
     * content.
     */
    public void updatePromotionTemplate(int companyId, int templateId, PromotionTemplateRequest request, final PromotionTemplateUpdated callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PromotionTemplate>> call = service.updatePromotionTemplate(companyId, templateId, request);

        call.enqueue(new Callback<DataResponse<PromotionTemplate>>() {
            @Override
            public void onResponse(Call<DataResponse<PromotionTemplate>> call, Response<DataResponse<PromotionTemplate>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromotionTemplate> result = getBody(response.body(), response.errorBody());
                PromotionTemplate data = getData(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromotionTemplateUpdated(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromotionTemplate>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromotionTemplateUpdated(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Uses the same PromotionTemplateRequest type as the template methods, but the reply is a
     * PromoteRequest, the bean the promote request list methods return.
     */
    public void sendPromotion(PromotionTemplateRequest request, PromotionSent callback) {
        APIManager service = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PromoteRequest>> call = service.sendPromotion(request);

        call.enqueue(new Callback<DataResponse<PromoteRequest>>() {
            @Override
            public void onResponse(Call<DataResponse<PromoteRequest>> call, Response<DataResponse<PromoteRequest>> response) {
                if (!handleResponse(response)) return;

                DataResponse<PromoteRequest> result = getBody(response.body(), response.errorBody());
                // Both branches of this ternary yield getData(result), null included, so data is
                // exactly what getData returns.
                PromoteRequest data = getData(result) != null ? getData(result) : null;
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    callback.onPromotionSent(data, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PromoteRequest>> call, Throwable t) {

                if (callback != null) {
                    callback.onPromotionSent(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }


    /**
     * Searches companies by free text and page number, returning paging totals with the results.
     */
    public void searchCompanies(int page, String query, final CompanyResultsRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("page", page);

        APIManager service = APIManager.retrofit.create(APIManager.class);
        // query and page are passed straight to service.searchCompanies as separate arguments.
        Call<DataResponse<ArrayList<Company>>> call = service.searchCompanies(query, page);

        call.enqueue(new Callback<DataResponse<ArrayList<Company>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<Company>>> call, Response<DataResponse<ArrayList<Company>>> response) {
                if (!handleResponse(response)) return;

                DataResponse<ArrayList<Company>> result = getBody(response.body(), response.errorBody());
                ArrayList<Company> data = getData(result) != null ? getData(result) : null;
                int totalItems = getTotalItems(result);
                int totalPages = getTotalPages(result);
                boolean success = isSuccess(result);
                String message = getMessage(result);

                if (callback != null) {
                    // query is echoed back with page + 1 as the next page. Example: searching
                    // "cafe" on page 3 reports "cafe" and 4, which lets a caller drop results that
                    // belong to an older query.
                    callback.onCompanyResultsRetrieved(data, query, totalItems, page + 1, totalPages, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<Company>>> call, Throwable t) {

                if (callback != null) {
                    // On failure the query and next page are still reported, with zero totals and
                    // no data, so the caller can retry the same query.
                    callback.onCompanyResultsRetrieved(null, query, 0, page + 1, 0, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

}
