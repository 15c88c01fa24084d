/*
 * Wraps the app's REST endpoints for accounts, social login, reviews, campaigns, contacts,
 * followers, offers and inbox messages in asynchronous methods, each reporting to its own
 * single-purpose listener interface. Each request method builds its input (a request object or a
 * map of body or query values), gets a service proxy from the shared static APIManager.retrofit,
 * and enqueues the call. In onResponse most methods first pass the reply through the inherited
 * handleResponse gate, then read the success flag, message and data from the object getBody
 * returns. In onFailure they report null or zero data, false and DEFAULT_ERROR, then log through
 * LogError. Every listener is optional, and a null one simply drops the result.
 */
package networking.managers;

import android.content.Context;

import helpers.CLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.AvailableNumber;
import networking.beans.Campaign;
import networking.beans.CampaignOffer;
import networking.beans.CampaignTime;
import networking.beans.Company;
import networking.beans.Contact;
import networking.beans.ContactsCategory;
import networking.beans.ContactsList;
import networking.beans.Conversation;
import networking.beans.Follower;
import networking.beans.ImportedContact;
import networking.beans.InboxMessage;
import networking.beans.InfluencerSettings;
import networking.beans.PromoteRequest;
import networking.beans.PromoteRequirements;
import networking.beans.Revenue;
import networking.beans.Review;
import networking.beans.SyncCostDetails;
import networking.beans.SyncStatus;
import networking.beans.Transaction;
import networking.beans.UnreadCount;
import networking.beans.User;
import networking.interfaces.ActivationLinkResent;
import networking.interfaces.AppliedAsPromoter;
import networking.interfaces.AppliedForOffer;
import networking.interfaces.AvailableNumbersRetrieved;
import networking.interfaces.BlastSent;
import networking.interfaces.CampaignOfferAdded;
import networking.interfaces.CampaignOfferUpdated;
import networking.interfaces.CampaignRequiredCreditRetrieved;
import networking.interfaces.CampaignsRetrieved;
import networking.interfaces.ContactCreated;
import networking.interfaces.ContactDeleted;
import networking.interfaces.ContactMoved;
import networking.interfaces.ContactUsSent;
import networking.interfaces.ContactsCategoriesDeleted;
import networking.interfaces.ContactsCategoriesRetrieved;
import networking.interfaces.ContactsCategoryCreated;
import networking.interfaces.ContactsCategoryDeleted;
import networking.interfaces.ContactsDeleted;
import networking.interfaces.ContactsListCreated;
import networking.interfaces.ContactsListDeleted;
import networking.interfaces.ContactsListUpdated;
import networking.interfaces.ContactsListsDeleted;
import networking.interfaces.ContactsListsRetrieved;
import networking.interfaces.ContactsMoved;
import networking.interfaces.ContactsRetrieved;
import networking.interfaces.ContactsSyncStatusRetrieved;
import networking.interfaces.ContactsSynced;
import networking.interfaces.ConversationsRetrieved;
import networking.interfaces.EmailAnalyticsRetrieved;
import networking.interfaces.FollowStatusRetrieved;
import networking.interfaces.FollowToggled;
import networking.interfaces.FollowerRemoved;
import networking.interfaces.FollowersRetrieved;
import networking.interfaces.ForgotPasswordRequestSent;
import networking.interfaces.InfluencerRated;
import networking.interfaces.InfluencerSettingsUpdated;
import networking.interfaces.MarketingInboxMessagesRetrieved;
import networking.interfaces.PaymentStatusAvailabilityRetrieved;
import networking.interfaces.PromoteRequirementsRetrieved;
import networking.interfaces.ReminderSent;
import networking.interfaces.RequestedPromotionsRetrieved;
import networking.interfaces.RevenuesRetrieved;
import networking.interfaces.ReviewsRetrieved;
import networking.interfaces.SmsAnalyticsRetrieved;
import networking.interfaces.SocialLoginLinkRetrieved;
import networking.interfaces.SyncCostDetailsRetrieved;
import networking.interfaces.TransactionsRetrieved;
import networking.interfaces.UnreadCountRetrieved;
import networking.interfaces.UserBalanceRetrieved;
import networking.interfaces.UserCompaniesRetrieved;
import networking.interfaces.UserLoggedIn;
import networking.interfaces.UserPasswordChanged;
import networking.interfaces.UserRegistered;
import networking.interfaces.UserRetrieved;
import networking.interfaces.UserUpdated;
import networking.interfaces.UsernameChecked;
import networking.queries.CampaignOfferRequest;
import networking.queries.CompleteProfileRequest;
import networking.queries.ContactActionRequest;
import networking.queries.ForgotPasswordRequest;
import networking.queries.LoginRequest;
import networking.queries.RateInfluencerRequest;
import networking.queries.RegisterRequest;
import networking.queries.ResendActivationRequest;
import networking.queries.ReviewsFilterRequest;
import networking.queries.UpdatePasswordRequest;
import networking.queries.UpdateUserRequest;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.CampaignEmailAnalyticsResponse;
import networking.responses.CampaignSmsAnalyticsResponse;
import networking.responses.LoginResponse;
import networking.responses.SyncContactsResponse;
import networking.responses.UserBalanceResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Declares no fields of its own. It uses only the static Retrofit instance and the helpers, TAG
 * and DEFAULT_ERROR inherited from Manager, so calls made through one instance share no
 * per-request state and each reports only to the listener passed with it.
 */
public class UserManager extends Manager {

	/**
	 * Passes the context straight to Manager and sets up nothing else. APIManager.retrofit is
	 * static and is dereferenced on every call, so it must be initialised before any request
	 * method here runs.
	 */
	public UserManager(Context c) {
		super(c);
	}

	/**
	 * Sends email and password as a LoginRequest body. Unlike most methods below, it never
	 * consults handleResponse, so the listener is called for every HTTP reply, error statuses
	 * included, with whatever tokens and action the body carries.
	 */
	public void login(String email, String password ,  UserLoggedIn callback) {
		LoginRequest params = new LoginRequest(email, password);
		// A fresh service proxy is created from the shared Retrofit instance on every call.
		// Nothing is cached in this manager, so this pattern repeats in each request method.
		Call<DataResponse<LoginResponse>> call = APIManager.retrofit.create(APIManager.class).login(params);
		// enqueue returns at once, and Retrofit later runs exactly one of onResponse or onFailure
		// for this call.
		call.enqueue(new Callback<DataResponse<LoginResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<LoginResponse>> call, Response<DataResponse<LoginResponse>> response) {
				// getBody receives both the parsed body and the error body. Every later read goes
				// through its result, so the same lines handle success and error statuses alike.
				DataResponse<LoginResponse> body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				// When the status equals ResponseCode.FORBIDDEN, the user is flagged as blocked
				// whatever the body says. isSuccessful and message still come from the body
				// independently.
				boolean isUserBlocked = (response.code() == ResponseCode.FORBIDDEN);

				/* Retrieving needed info from response body */
				String accessToken = null, refreshToken = null, action = null;
				// Error replies may carry no data. In that case the three token values stay null
				// instead of throwing. getData is called once per field, each time on the same
				// body.
				if (getData(body) != null) {
					accessToken = getData(body).accessToken;
					refreshToken = getData(body).refreshToken;
					action = getData(body).action;
				}

				// isUserBlocked is the fourth argument. The failure path below always passes false
				// there, because no status code exists when the call never completed.
				if (callback != null)
					callback.onUserLoggedIn(accessToken, refreshToken, action, isUserBlocked, isSuccessful, message);
			}
			// Runs when no HTTP reply was obtained, for example on a network error. The listener
			// gets null tokens, false for both flags and DEFAULT_ERROR.
			@Override
			public void onFailure(Call<DataResponse<LoginResponse>> call, Throwable t) {
				if (callback != null)
					callback.onUserLoggedIn(null, null, null, false, false, DEFAULT_ERROR);
				// Logging follows the listener call, so an exception thrown by the listener would
				// skip this log line.
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Asks the server for a login link for the given provider type. socialType is handed back to
	 * the listener on both paths, which lets one listener tell replies for different providers
	 * apart.
	 */
	public void getSocialLoginLink(String socialType, SocialLoginLinkRetrieved callback) {
		Call<DataResponse<String>> call = APIManager.retrofit.create(APIManager.class).getSocialLogin(socialType);
		call.enqueue(new Callback<DataResponse<String>>() {
			@Override
			public void onResponse(Call<DataResponse<String>> call, Response<DataResponse<String>> response) {
				// When handleResponse returns false, this method calls no listener. Whatever
				// handleResponse itself does with the reply is the only reaction, and every method
				// below that uses this gate behaves the same way.
				if (!handleResponse(response))
					return;
				DataResponse<String> body = getBody(response.body(), response.errorBody());
				// The payload is the link itself as a plain string. It is null when the body has
				// no data.
				String socialLoginLink = getData(body);

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null) {
					callback.onSocialLoginLinkRetrieved(socialType, socialLoginLink, isSuccessful, message);
				}
			}

			@Override
			public void onFailure(Call<DataResponse<String>> call, Throwable t) {
				if (callback != null)
					callback.onSocialLoginLinkRetrieved(socialType, null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);

			}
		});
	}

	/**
	 * Exchanges a provider access token for the app's own tokens. The status code is never
	 * inspected here, so isUserBlocked is always false. As with login, handleResponse is skipped,
	 * so the listener runs for every HTTP reply.
	 */
	public void socialLogin(final String socialType, String accessToken, final UserLoggedIn callback) {
		Call<DataResponse<LoginResponse>> call = APIManager.retrofit.create(APIManager.class).socialLogin(socialType, accessToken);
		call.enqueue(new Callback<DataResponse<LoginResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<LoginResponse>> call, Response<DataResponse<LoginResponse>> response) {
				DataResponse<LoginResponse> body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				/* Retrieving needed info from response body */
				String accessToken = null, refreshToken = null, action = null;
				if (getData(body) != null) {
					accessToken = getData(body).accessToken;
					refreshToken = getData(body).refreshToken;
					action = getData(body).action;
				}

				// The constant false is where login passes its FORBIDDEN check. A blocked account
				// arriving through this path is therefore visible only through isSuccessful and
				// message.
				if (callback != null)
					callback.onUserLoggedIn(accessToken, refreshToken, action, false, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<LoginResponse>> call, Throwable t) {
				if (callback != null)
					callback.onUserLoggedIn(null, null, null, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Variant of socialLogin that sends the token, token secret and user id as three separate
	 * arguments to its own endpoint. Reply handling matches socialLogin, including the constant
	 * false for isUserBlocked and the skipped handleResponse gate.
	 */
	public void twitterSocialLogin(String token, String tokenSecret, String userId, final UserLoggedIn callback) {
		Call<DataResponse<LoginResponse>> call = APIManager.retrofit.create(APIManager.class).twitterSocialLogin(token, tokenSecret, userId);
		call.enqueue(new Callback<DataResponse<LoginResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<LoginResponse>> call, Response<DataResponse<LoginResponse>> response) {
				DataResponse<LoginResponse> body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				/* Retrieving needed info from response body */
				String accessToken = null, refreshToken = null, action = null;
				if (getData(body) != null) {
					accessToken = getData(body).accessToken;
					refreshToken = getData(body).refreshToken;
					action = getData(body).action;
				}

				if (callback != null)
					callback.onUserLoggedIn(accessToken, refreshToken, action, false, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<LoginResponse>> call, Throwable t) {
				if (callback != null)
					callback.onUserLoggedIn(null, null, null, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Posts the registration form and returns the created User. handleResponse is skipped, so a
	 * rejected registration that arrives with an error status still reaches the listener, with
	 * isSuccessful and message from the body and whatever user getData yields, possibly null.
	 */
	public void register(RegisterRequest params, final UserRegistered callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).register(params);
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User user = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onUserRegistered(user, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserRegistered(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Uses the raw DataResponse type because no payload is read, only the success flag and
	 * message. Like login and register, it calls the listener for every HTTP reply without the
	 * handleResponse gate.
	 */
	public void resendActivationLink(String email, String source, final ActivationLinkResent callback) {
		ResendActivationRequest request = new ResendActivationRequest(email, source);
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).resendActivationLink(request);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				DataResponse body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onActivationLinkResent(isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onActivationLinkResent(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches the signed-in user's profile. Of the three getUser overloads, only this one inspects
	 * the status code for ResponseCode.FORBIDDEN and reports it as a blocked user.
	 */
	public void getUser(final UserRetrieved callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).getUser();
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User user = getData(body);
				// This line is reached only after handleResponse returned true. A FORBIDDEN reply
				// is therefore reported as blocked here only if handleResponse passes such replies
				// on.
				boolean isUserBlocked = (response != null && response.code() == ResponseCode.FORBIDDEN);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserRetrieved(user, isUserBlocked, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserRetrieved(null, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Looks up another user by username. The status code is not inspected, so isUserBlocked is
	 * always false for this overload.
	 */
	public void getUser(String username, final UserRetrieved callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).getUser(username);
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User user = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserRetrieved(user, false, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserRetrieved(null, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Same handling as the username lookup, but keyed by numeric id. The argument type picks the
	 * overload and therefore the endpoint.
	 */
	public void getUser(int userId, final UserRetrieved callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).getUser(userId);
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User user = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserRetrieved(user, false, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserRetrieved(null, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Wraps the email in a ForgotPasswordRequest. Only success and message are reported, since a
	 * BaseResponse carries no data payload.
	 */
	public void sendForgotPasswordRequest(String email, final ForgotPasswordRequestSent callback) {
		ForgotPasswordRequest request = new ForgotPasswordRequest(email);
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).sendForgotPasswordRequest(request);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onForgotPasswordRequestSent(isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onForgotPasswordRequestSent(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the whole settings object and hands back the server's copy, which may differ from what
	 * was sent. The copy is null on failure or when the body has no data.
	 */
	public void updateInfluencerSettings(InfluencerSettings settings, final InfluencerSettingsUpdated callback) {
		Call<DataResponse<InfluencerSettings>> call = APIManager.retrofit.create(APIManager.class).updateInfluencerSettings(settings);
		call.enqueue(new Callback<DataResponse<InfluencerSettings>>() {
			@Override
			public void onResponse(Call<DataResponse<InfluencerSettings>> call, Response<DataResponse<InfluencerSettings>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<InfluencerSettings> body = getBody(response.body(), response.errorBody());
				InfluencerSettings updatedSettings = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onInfluencerSettingsUpdated(updatedSettings, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<InfluencerSettings>> call, Throwable t) {
				if (callback != null)
					callback.onInfluencerSettingsUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the edited fields and returns the server's updated User through the UserUpdated
	 * listener.
	 */
	public void updateUser(UpdateUserRequest params, final UserUpdated callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).updateUser(params);
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User updatedUser = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserUpdated(updatedUser, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reads the reply exactly as updateUser does and reports through the same UserUpdated
	 * listener. A listener shared by both cannot tell from the callback which of the two requests
	 * produced the result.
	 */
	public void completeProfile(CompleteProfileRequest params, final UserUpdated callback) {
		Call<DataResponse<User>> call = APIManager.retrofit.create(APIManager.class).completeProfile(params);
		call.enqueue(new Callback<DataResponse<User>>() {
			@Override
			public void onResponse(Call<DataResponse<User>> call, Response<DataResponse<User>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<User> body = getBody(response.body(), response.errorBody());
				User updatedUser = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserUpdated(updatedUser, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<User>> call, Throwable t) {
				if (callback != null)
					callback.onUserUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reports only success and message. No user or token data is read from the reply.
	 */
	public void updateUserPassword(UpdatePasswordRequest params, final UserPasswordChanged callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).updateUserPassword(params);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserPasswordChanged(isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onUserPasswordChanged(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Overload for the current user: it passes 0, which the two-argument form turns into an empty
	 * path value.
	 */
	public void getUserCompanies(UserCompaniesRetrieved callback) {
		getUserCompanies(0, callback);
	}

	public void getUserCompanies(int userId, final UserCompaniesRetrieved callback) {
		// A userId of 0 becomes an empty string, and any other value becomes its decimal text. For
		// example, 0 gives "" and 57 gives "57". Negative ids are not special-cased and are sent
		// as text such as "-3".
		Call<DataResponse<ArrayList<Company>>> call = APIManager.retrofit.create(APIManager.class).getUserCompanies((userId == 0) ? "" : String.valueOf(userId));
		call.enqueue(new Callback<DataResponse<ArrayList<Company>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Company>>> call, Response<DataResponse<ArrayList<Company>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Company>> body = getBody(response.body(), response.errorBody());
				ArrayList<Company> companies = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserCompaniesRetrieved(companies, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Company>>> call, Throwable t) {
				if (callback != null)
					callback.onUserCompaniesRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Lists the companies the given user reviewed, through the same UserCompaniesRetrieved
	 * listener as getUserCompanies. The id is passed as an int here, with no special case for 0.
	 */
	public void getUserReviewedCompanies(int userId, final UserCompaniesRetrieved callback) {
		Call<DataResponse<ArrayList<Company>>> call = APIManager.retrofit.create(APIManager.class).getUserReviewedCompanies(userId);
		call.enqueue(new Callback<DataResponse<ArrayList<Company>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Company>>> call, Response<DataResponse<ArrayList<Company>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Company>> body = getBody(response.body(), response.errorBody());
				ArrayList<Company> reviewedCompanies = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onUserCompaniesRetrieved(reviewedCompanies, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Company>>> call, Throwable t) {
				if (callback != null)
					callback.onUserCompaniesRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reads the three credit counters (emails, sms, sync) from a UserBalanceResponse and passes
	 * them to the listener as plain ints.
	 */
	public void getUserBalance(final UserBalanceRetrieved callback) {
		Call<DataResponse<UserBalanceResponse>> call = APIManager.retrofit.create(APIManager.class).getUserBalance();
		call.enqueue(new Callback<DataResponse<UserBalanceResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<UserBalanceResponse>> call, Response<DataResponse<UserBalanceResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<UserBalanceResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				int emails = 0, sms = 0, sync = 0;
				// All three counters must be present before any is copied. If emails is 120 and
				// sms is 40 but sync is null, the listener receives 0, 0, 0. Testing them together
				// also prevents unboxing a null Integer, which would throw.
				if (getData(body) != null && getData(body).emails != null && getData(body).sms != null && getData(body).sync != null) {
					emails = getData(body).emails;
					sms = getData(body).sms;
					sync = getData(body).sync;
				}
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onUserBalanceRetrieved(emails, sms, sync, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<UserBalanceResponse>> call, Throwable t) {
				if (callback != null)
					callback.onUserBalanceRetrieved(0, 0, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Overload for the current user's reviews with a filter. It delegates with userId 0, which
	 * becomes an empty path value.
	 */
	public void getUserReviews(int page, ReviewsFilterRequest filter, final ReviewsRetrieved callback) {
		getUserReviews(page, 0, filter, callback);
	}

	/**
	 * Overload for a given user without filtering. It delegates with a null filter, so only the
	 * page is sent.
	 */
	public void getUserReviews(int page, int userId, final ReviewsRetrieved callback) {
		getUserReviews(page, userId, null,  callback);
	}

	/**
	 * Builds the query map by hand. page is always present, and search, sortBy and sortMode are
	 * added only when the filter exists and the value is non-null, so no cleanParameters pass is
	 * used here.
	 */
	public void getUserReviews(int page, int userId, ReviewsFilterRequest filter, final ReviewsRetrieved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		if (filter != null && filter.getSearch() != null)
			params.put("search", filter.getSearch());
		if (filter != null && filter.getSortBy() != null)
			params.put("sortBy", filter.getSortBy());
		if (filter != null && filter.getSortMode() != null)
			params.put("sortMode", filter.getSortMode());

		// userId 0 maps to an empty path value, as in getUserCompanies. Any other id is sent as
		// its decimal text.
		Call<DataResponse<ArrayList<Review>>> call = APIManager.retrofit.create(APIManager.class).getUserReviews((userId == 0) ? "" : String.valueOf(userId), params);
		call.enqueue(new Callback<DataResponse<ArrayList<Review>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Review>>> call, Response<DataResponse<ArrayList<Review>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Review>> body = getBody(response.body(), response.errorBody());
				ArrayList<Review> reviews = getData(body);
				// totalCount comes from getTotalItems and total from getTotalPages. Both are read
				// from the body's paging data by inherited helpers.
				int totalCount = getTotalItems(body);
				int total = getTotalPages(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				// The listener gets page + 1 rather than page, so a request for page 2 reports 3.
				// The same filter instance passed in is handed back unchanged.
				if (callback != null)
					callback.onReviewsRetrieved(reviews, filter, totalCount, page + 1, total, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Review>>> call, Throwable t) {
				if (callback != null)
					callback.onReviewsRetrieved(null, filter, 0, page + 1, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Pages through wall posts, reported through the reviews listener as Review items. The filter
	 * argument is always null because this endpoint takes only a page.
	 */
	public void getWallPosts(int page, final ReviewsRetrieved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);

		Call<DataResponse<ArrayList<Review>>> call = APIManager.retrofit.create(APIManager.class).getWallPosts(params);
		call.enqueue(new Callback<DataResponse<ArrayList<Review>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Review>>> call, Response<DataResponse<ArrayList<Review>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Review>> body = getBody(response.body(), response.errorBody());
				ArrayList<Review> reviews = getData(body);
				int totalCount = getTotalItems(body);
				int total = getTotalPages(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				// Follows the same page + 1 convention as getUserReviews, so requesting page 1
				// reports 2.
				if (callback != null)
					callback.onReviewsRetrieved(reviews, null, totalCount, page + 1, total, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Review>>> call, Throwable t) {
				if (callback != null)
					callback.onReviewsRetrieved(null, null, 0, page + 1, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Assembles a campaign body from its separate pieces and sends it. The reply's email and sms
	 * counts are read from a UserBalanceResponse, together with an error code.
	 */
	public void sendBlast(Integer from, ArrayList<ContactsList> contactsLists, String title, String content, String link, ArrayList<String> channels, String deliveryDate, String deliveryTime, final BlastSent callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();

		// The sender id is wrapped in a one-element list. A null from becomes a null element, so
		// the "from" value itself is always a non-null list.
		ArrayList<Integer> fromIds = new ArrayList<>();
		fromIds.add(from);
		params.put("from", fromIds);
		ArrayList<String> listsIds = new ArrayList<>();
		// contactsLists must not be null, because the loop iterates it directly. Only each list's
		// id is sent, so three lists become a "lists" array of three ids.
		for (ContactsList contactsList : contactsLists)
			listsIds.add(contactsList.getId());
		params.put("lists", listsIds);
		params.put("title", title);
		params.put("content", content);
		params.put("link", link);
		params.put("channels", channels);
		// Times are sent only when both date and time are given. With just one of them, the blast
		// is sent without a "times" key at all.
		if (deliveryDate != null && deliveryTime != null) {
			// Even a single delivery slot is placed in a list, giving the array shape the body
			// carries under "times".
			ArrayList<CampaignTime> compaignTime = new ArrayList<>();
			compaignTime.add(new CampaignTime(deliveryDate, deliveryTime));
			params.put("times", compaignTime);
		}

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<UserBalanceResponse>> call = APIManager.retrofit.create(APIManager.class).sendBlast(params);
		call.enqueue(new Callback<DataResponse<UserBalanceResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<UserBalanceResponse>> call, Response<DataResponse<UserBalanceResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<UserBalanceResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				int emails = (getData(body) != null && getData(body).emails != null) ? getData(body).emails : 0;
				// Each count falls back to 0 on its own when missing. In getUserBalance, by
				// contrast, one missing counter zeroes all three.
				int sms = (getData(body) != null && getData(body).sms != null) ? getData(body).sms : 0;
				// The code comes from getErrorCode, separately from isSuccess. A network failure
				// below reports 0 for it.
				int code = getErrorCode(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onBlastSent(emails, sms, code, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<UserBalanceResponse>> call, Throwable t) {
				if (callback != null)
					callback.onBlastSent(0, 0, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches the campaign list and passes it through unchanged. It is null on failure or when the
	 * body has no data.
	 */
	public void getCampaigns(final CampaignsRetrieved callback) {
		Call<DataResponse<ArrayList<Campaign>>> call = APIManager.retrofit.create(APIManager.class).getCampaigns();
		call.enqueue(new Callback<DataResponse<ArrayList<Campaign>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Campaign>>> call, Response<DataResponse<ArrayList<Campaign>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Campaign>> body = getBody(response.body(), response.errorBody());
				ArrayList<Campaign> campaigns = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onCampaignsRetrieved(campaigns, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Campaign>>> call, Throwable t) {
				if (callback != null)
					callback.onCampaignsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Same listener and reply handling as getCampaigns, with only the endpoint differing. A
	 * listener shared by both cannot tell which list arrived.
	 */
	public void getScheduledCampaigns(final CampaignsRetrieved callback) {
		Call<DataResponse<ArrayList<Campaign>>> call = APIManager.retrofit.create(APIManager.class).getScheduledCampaigns();
		call.enqueue(new Callback<DataResponse<ArrayList<Campaign>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Campaign>>> call, Response<DataResponse<ArrayList<Campaign>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Campaign>> body = getBody(response.body(), response.errorBody());
				ArrayList<Campaign> campaigns = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onCampaignsRetrieved(campaigns, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Campaign>>> call, Throwable t) {
				if (callback != null)
					callback.onCampaignsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches the transaction list and reports it as returned, with null on failure.
	 */
	public void getTransactions(final TransactionsRetrieved callback) {
		Call<DataResponse<ArrayList<Transaction>>> call = APIManager.retrofit.create(APIManager.class).getTransactions();
		call.enqueue(new Callback<DataResponse<ArrayList<Transaction>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Transaction>>> call, Response<DataResponse<ArrayList<Transaction>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Transaction>> body = getBody(response.body(), response.errorBody());
				ArrayList<Transaction> transactions = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onTransactionsRetrieved(transactions, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Transaction>>> call, Throwable t) {
				if (callback != null)
					callback.onTransactionsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches revenue entries and reports them as returned, with null on failure.
	 */
	public void getRevenues(final RevenuesRetrieved callback) {
		Call<DataResponse<ArrayList<Revenue>>> call = APIManager.retrofit.create(APIManager.class).getRevenues();
		call.enqueue(new Callback<DataResponse<ArrayList<Revenue>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Revenue>>> call, Response<DataResponse<ArrayList<Revenue>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Revenue>> body = getBody(response.body(), response.errorBody());
				ArrayList<Revenue> revenues = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onRevenuesRetrieved(revenues, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Revenue>>> call, Throwable t) {
				if (callback != null)
					callback.onRevenuesRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches promotion requests as PromoteRequest items and reports them as returned, with null
	 * on failure.
	 */
	public void getRequestedPromotions(final RequestedPromotionsRetrieved callback) {
		Call<DataResponse<ArrayList<PromoteRequest>>> call = APIManager.retrofit.create(APIManager.class).getRequestedPromotions();
		call.enqueue(new Callback<DataResponse<ArrayList<PromoteRequest>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<PromoteRequest>>> call, Response<DataResponse<ArrayList<PromoteRequest>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<PromoteRequest>> body = getBody(response.body(), response.errorBody());
				ArrayList<PromoteRequest> promoteRequests = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onRequestedPromotionsRetrieved(promoteRequests, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<PromoteRequest>>> call, Throwable t) {
				if (callback != null)
					callback.onRequestedPromotionsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches conversations and strips null entries before reporting. The listener therefore never
	 * sees null elements in a non-null list, though the list itself can still be null.
	 */
	public void getConversations(final ConversationsRetrieved callback) {
		Call<DataResponse<ArrayList<Conversation>>> call = APIManager.retrofit.create(APIManager.class).getConversations();
		call.enqueue(new Callback<DataResponse<ArrayList<Conversation>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Conversation>>> call, Response<DataResponse<ArrayList<Conversation>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Conversation>> body = getBody(response.body(), response.errorBody());
				ArrayList<Conversation> conversations = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				/* Removing null conversation objects */
				if (conversations != null)
					for (int i = conversations.size() - 1; i >= 0; i--) {
						// The loop runs from the end, so removing index i never shifts entries not
						// yet visited. For [a, null, null, b] it keeps b, removes indices 2 and 1,
						// and yields [a, b]. A forward loop using remove(i) would skip the element
						// right after each removal.
						if (conversations.get(i) == null)
							conversations.remove(i);
					}

				if (callback != null)
					callback.onConversationsRetrieved(conversations, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Conversation>>> call, Throwable t) {
				if (callback != null)
					callback.onConversationsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches all contact categories and reports them as returned, with null on failure.
	 */
	public void getContactsCategories(final ContactsCategoriesRetrieved callback) {
		Call<DataResponse<ArrayList<ContactsCategory>>> call = APIManager.retrofit.create(APIManager.class).getContactsCategories();
		call.enqueue(new Callback<DataResponse<ArrayList<ContactsCategory>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<ContactsCategory>>> call, Response<DataResponse<ArrayList<ContactsCategory>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<ContactsCategory>> body = getBody(response.body(), response.errorBody());
				ArrayList<ContactsCategory> contactsCategories = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsCategoriesRetrieved(contactsCategories, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<ContactsCategory>>> call, Throwable t) {
				if (callback != null)
					callback.onContactsCategoriesRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches the lists of one category by id. The no-argument overload below calls a separate
	 * endpoint with no category id and reports through the same listener.
	 */
	public void getContactsLists(int contactsCategoryId, final ContactsListsRetrieved callback) {
		Call<DataResponse<ArrayList<ContactsList>>> call = APIManager.retrofit.create(APIManager.class).getContactsLists(contactsCategoryId);
		call.enqueue(new Callback<DataResponse<ArrayList<ContactsList>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<ContactsList>>> call, Response<DataResponse<ArrayList<ContactsList>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<ContactsList>> body = getBody(response.body(), response.errorBody());
				ArrayList<ContactsList> contactsLists = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListsRetrieved(contactsLists, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<ContactsList>>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Same reply handling as the category-scoped overload, but no id is sent. A listener shared by
	 * both cannot tell which request produced the lists.
	 */
	public void getContactsLists(final ContactsListsRetrieved callback) {
		Call<DataResponse<ArrayList<ContactsList>>> call = APIManager.retrofit.create(APIManager.class).getContactsLists();
		call.enqueue(new Callback<DataResponse<ArrayList<ContactsList>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<ContactsList>>> call, Response<DataResponse<ArrayList<ContactsList>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<ContactsList>> body = getBody(response.body(), response.errorBody());
				ArrayList<ContactsList> contactsLists = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListsRetrieved(contactsLists, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<ContactsList>>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The body holds just the title. The created category, including whatever the server assigns,
	 * comes back through the listener.
	 */
	public void createContactsCategory(String title, final ContactsCategoryCreated callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("title", title);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ContactsCategory>> call = APIManager.retrofit.create(APIManager.class).createContactsCategory(params);
		call.enqueue(new Callback<DataResponse<ContactsCategory>>() {
			@Override
			public void onResponse(Call<DataResponse<ContactsCategory>> call, Response<DataResponse<ContactsCategory>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ContactsCategory> body = getBody(response.body(), response.errorBody());
				ContactsCategory contactsCategory = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsCategoryCreated(contactsCategory, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ContactsCategory>> call, Throwable t) {
				if (callback != null)
					callback.onContactsCategoryCreated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Creates a list inside a category identified by id. It shares the createList endpoint with
	 * createList below, which identifies the category by name instead.
	 */
	public void createContactsList(int categoryId, String title, final ContactsListCreated callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("categoryId", categoryId);
		params.put("title", title);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ContactsList>> call = APIManager.retrofit.create(APIManager.class).createList(params);
		call.enqueue(new Callback<DataResponse<ContactsList>>() {
			@Override
			public void onResponse(Call<DataResponse<ContactsList>> call, Response<DataResponse<ContactsList>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ContactsList> body = getBody(response.body(), response.errorBody());
				ContactsList contactsList = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListCreated(contactsList, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ContactsList>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListCreated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the category by name rather than by id, to the same createList endpoint and listener
	 * as createContactsList.
	 */
	public void createList(String categoryName, String title, final ContactsListCreated callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("title", title);
		params.put("categoryName", categoryName);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ContactsList>> call = APIManager.retrofit.create(APIManager.class).createList(params);
		call.enqueue(new Callback<DataResponse<ContactsList>>() {
			@Override
			public void onResponse(Call<DataResponse<ContactsList>> call, Response<DataResponse<ContactsList>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ContactsList> body = getBody(response.body(), response.errorBody());
				ContactsList contactsList = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListCreated(contactsList, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ContactsList>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListCreated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The list id goes into the call as its own argument, and only the title goes into the body
	 * map.
	 */
	public void updateList(String contactsListId, String title, final ContactsListUpdated callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("title", title);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ContactsList>> call = APIManager.retrofit.create(APIManager.class).updateList(contactsListId, params);
		call.enqueue(new Callback<DataResponse<ContactsList>>() {
			@Override
			public void onResponse(Call<DataResponse<ContactsList>> call, Response<DataResponse<ContactsList>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ContactsList> body = getBody(response.body(), response.errorBody());
				ContactsList contactsList = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListUpdated(contactsList, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ContactsList>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Blocking counterpart of addContactsToList. execute() waits on the calling thread, so this
	 * has to run off the Android main thread, where network calls are refused. handleResponse is
	 * not consulted.
	 */
	public boolean addContactsToListSync(String contactsListId, ArrayList<ImportedContact> contacts) {
		Call<DataResponse<ContactsList>> call = APIManager.retrofit.create(APIManager.class).addContactsToList(contactsListId, contacts);
		try {
			Response<DataResponse<ContactsList>> response = call.execute();
			DataResponse<ContactsList> body = getBody(response.body(), response.errorBody());
			// Only the success flag leaves this method, and the ContactsList in the reply is
			// dropped.
			return isSuccess(body);
		} catch (Exception e) {
			// Any exception, whether an I/O error or one thrown while reading the reply, is logged
			// here and turns into the false below.
			CLog.e(TAG, e.getMessage(), e);
		}
		return false;
	}

	/**
	 * Uploads imported contacts to a list asynchronously. It reports the updated list through the
	 * same ContactsListUpdated listener that updateList uses.
	 */
	public void addContactsToList(String contactsListId, ArrayList<ImportedContact> contacts, final ContactsListUpdated callback) {
		Call<DataResponse<ContactsList>> call = APIManager.retrofit.create(APIManager.class).addContactsToList(contactsListId, contacts);
		call.enqueue(new Callback<DataResponse<ContactsList>>() {
			@Override
			public void onResponse(Call<DataResponse<ContactsList>> call, Response<DataResponse<ContactsList>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ContactsList> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ContactsList contactsList = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsListUpdated(contactsList, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ContactsList>> call, Throwable t) {
				if (callback != null)
					callback.onContactsListUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Both paths pass back the requested category id, since a BaseResponse carries no data that
	 * would identify what was deleted.
	 */
	public void deleteContactsCategory(final int contactsCategoryId, final ContactsCategoryDeleted callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).deleteContactsCategory(contactsCategoryId);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsCategoryDeleted(contactsCategoryId, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsCategoryDeleted(contactsCategoryId, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Echoes the requested list id on both paths, as deleteContactsCategory does for categories.
	 */
	public void deleteContactsList(final String contactsListId, final ContactsListDeleted callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).deleteContactsList(contactsListId);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				if (callback != null)
					callback.onContactsListDeleted(contactsListId, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsListDeleted(contactsListId, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Pages through one list's contacts with optional sorting and search. An empty search string
	 * is left out just like null, so "" and null produce the same query.
	 */
	public void getListContacts(String contactsListId, String sortBy, String sortBySortMode, int page, String search, final ContactsRetrieved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		params.put("sortBy", sortBy);
		// The sort mode is sent under the key "sortOrder", whereas the reviews filter uses
		// "sortMode".
		params.put("sortOrder", sortBySortMode);
		if (search != null && !search.isEmpty())
			params.put("search", search);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ArrayList<Contact>>> call = APIManager.retrofit.create(APIManager.class).getListContacts(contactsListId, params);
		call.enqueue(new Callback<DataResponse<ArrayList<Contact>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Contact>>> call, Response<DataResponse<ArrayList<Contact>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Contact>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<Contact> contacts = getData(body);
				int totalCount = getTotalItems(body);
				int total = getTotalPages(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				// search, sortBy and the sort mode are passed back unchanged along with page + 1,
				// so requesting page 0 reports 1. The original search value is echoed even when it
				// was empty and therefore left out of the query.
				if (callback != null)
					callback.onContactsRetrieved(contacts, search, sortBy, sortBySortMode, totalCount, page + 1, total, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Contact>>> call, Throwable t) {
				if (callback != null)
					callback.onContactsRetrieved(null, search, sortBy, sortBySortMode, 0, page + 1, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The list id is a separate call argument, and the contact's fields travel in the
	 * ContactActionRequest body.
	 */
	public void createContact(String listId, ContactActionRequest params, final ContactCreated callback) {
		Call<DataResponse<Contact>> call = APIManager.retrofit.create(APIManager.class).createContact(listId, params);
		call.enqueue(new Callback<DataResponse<Contact>>() {
			@Override
			public void onResponse(Call<DataResponse<Contact>> call, Response<DataResponse<Contact>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<Contact> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				Contact contact = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactCreated(contact, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<Contact>> call, Throwable t) {
				if (callback != null)
					callback.onContactCreated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reports through ContactCreated, so both created and updated contacts arrive in
	 * onContactCreated. The listener cannot tell the two cases apart from the callback alone.
	 */
	public void updateContact(int contactId, ContactActionRequest params, final ContactCreated callback) {
		Call<DataResponse<Contact>> call = APIManager.retrofit.create(APIManager.class).updateContact(contactId, params);
		call.enqueue(new Callback<DataResponse<Contact>>() {
			@Override
			public void onResponse(Call<DataResponse<Contact>> call, Response<DataResponse<Contact>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<Contact> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				Contact updatedContact = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactCreated(updatedContact, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<Contact>> call, Throwable t) {
				if (callback != null)
					callback.onContactCreated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Echoes the requested contact id on both paths. The reply is read only for its success flag
	 * and message.
	 */
	public void deleteContact(final int contactId, final ContactDeleted callback) {
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).deleteContact(contactId);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactDeleted(contactId, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactDeleted(contactId, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Moves one contact to the target list and returns the contact as the server now stores it, or
	 * null on failure.
	 */
	public void moveContactToList(int contactId, String targetListId, final ContactMoved callback) {
		Call<DataResponse<Contact>> call = APIManager.retrofit.create(APIManager.class).moveContact(contactId, targetListId);
		call.enqueue(new Callback<DataResponse<Contact>>() {
			@Override
			public void onResponse(Call<DataResponse<Contact>> call, Response<DataResponse<Contact>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<Contact> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				Contact updatedContact = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactMoved(updatedContact, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<Contact>> call, Throwable t) {
				if (callback != null)
					callback.onContactMoved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Bulk move: the ids go in the body under "ids", and the target list id is a separate
	 * argument. The same ArrayList instance is handed back to the listener, so later changes to it
	 * by the caller show in the report.
	 */
	public void moveContactsToList(ArrayList<Integer> contactsIds, String targetListId, final ContactsMoved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("ids", contactsIds);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).moveContacts(targetListId, params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsMoved(contactsIds, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsMoved(contactsIds, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the ids under "ids" and echoes the same ArrayList instance back on both paths.
	 */
	public void deleteContacts(ArrayList<Integer> contactsIds, final ContactsDeleted callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("ids", contactsIds);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).deleteContacts(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsDeleted(contactsIds, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsDeleted(contactsIds, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Same shape as deleteContacts, applied to category ids. The same ArrayList instance is
	 * returned to the listener.
	 */
	public void deleteContactsCategories(ArrayList<Integer> contactsCategoriesIds, final ContactsCategoriesDeleted callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("ids", contactsCategoriesIds);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).deleteContactsCategories(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsCategoriesDeleted(contactsCategoriesIds, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsCategoriesDeleted(contactsCategoriesIds, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * List ids are strings here, while contact and category ids are integers, matching the String
	 * ids used by the single-list methods.
	 */
	public void deleteLists(ArrayList<String> listsIds, final ContactsListsDeleted callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("ids", listsIds);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).deleteContactsLists(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsListsDeleted(listsIds, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactsListsDeleted(listsIds, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Takes the list nested in the response's own data field and passes it on as a raw ArrayList.
	 * The listener gets null when the outer data is missing.
	 */
	public void getEmailAnalytics(int campaignId, final EmailAnalyticsRetrieved callback) {
		Call<DataResponse<CampaignEmailAnalyticsResponse>> call = APIManager.retrofit.create(APIManager.class).getEmailAnalytics(campaignId);
		call.enqueue(new Callback<DataResponse<CampaignEmailAnalyticsResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<CampaignEmailAnalyticsResponse>> call, Response<DataResponse<CampaignEmailAnalyticsResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<CampaignEmailAnalyticsResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList campaignEmails = (getData(body) != null) ? getData(body).data : null;
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onEmailAnalyticsRetrieved(campaignEmails, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<CampaignEmailAnalyticsResponse>> call, Throwable t) {
				if (callback != null)
					callback.onEmailAnalyticsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Mirror of getEmailAnalytics for SMS. The nested data list is passed as a raw ArrayList, or
	 * null when the outer data is missing.
	 */
	public void getSmsAnalytics(int campaignId, final SmsAnalyticsRetrieved callback) {
		Call<DataResponse<CampaignSmsAnalyticsResponse>> call = APIManager.retrofit.create(APIManager.class).getSmsAnalytics(campaignId);
		call.enqueue(new Callback<DataResponse<CampaignSmsAnalyticsResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<CampaignSmsAnalyticsResponse>> call, Response<DataResponse<CampaignSmsAnalyticsResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<CampaignSmsAnalyticsResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList campaignSmsList = (getData(body) != null) ? getData(body).data : null;
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onSmsAnalyticsRetrieved(campaignSmsList, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<CampaignSmsAnalyticsResponse>> call, Throwable t) {
				if (callback != null)
					callback.onSmsAnalyticsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Starts a sync either for a whole list or for chosen contacts. A non-null list id wins: if
	 * both are supplied, the type is "list" and the contact ids are not sent.
	 */
	public void syncContacts(String contactsListId, ArrayList<Integer> contactsIds, final ContactsSynced callback) {
		Map<String, Object> params = new HashMap<>();
		// type and the key chosen below always move together, so the body is either type "list"
		// with "listId", or type "contacts" with "contacts".
		params.put("type", (contactsListId != null) ? "list" : "contacts");
		if (contactsListId != null)
			params.put("listId", contactsListId);
		else
			params.put("contacts", contactsIds);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<SyncContactsResponse>> call = APIManager.retrofit.create(APIManager.class).syncContacts(params);
		call.enqueue(new Callback<DataResponse<SyncContactsResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<SyncContactsResponse>> call, Response<DataResponse<SyncContactsResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<SyncContactsResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				// When data is missing the listener gets id 0, while the failure path passes null.
				// Either value can reach the listener when no sync id was returned.
				Integer id = (getData(body) != null) ?getData(body).id : 0;

				if (callback != null)
					callback.onContactsSynced(id, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<SyncContactsResponse>> call, Throwable t) {
				if (callback != null)
					callback.onContactsSynced(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reads the current SyncStatus for one sync id. Each call is a single request, so any repeated
	 * checking is left to the caller.
	 */
	public void getSyncStatus(final int syncId, final ContactsSyncStatusRetrieved callback) {
		Call<DataResponse<SyncStatus>> call = APIManager.retrofit.create(APIManager.class).getSyncStatus(syncId);
		call.enqueue(new Callback<DataResponse<SyncStatus>>() {
			@Override
			public void onResponse(Call<DataResponse<SyncStatus>> call, Response<DataResponse<SyncStatus>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<SyncStatus> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				SyncStatus syncStatus = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onContactsSyncStatusRetrieved(syncStatus, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<SyncStatus>> call, Throwable t) {
				if (callback != null)
					callback.onContactsSyncStatusRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The reported follow status is the success flag itself: a successful call reports following,
	 * and any unsuccessful one reports not following. The second argument is always 0.
	 */
	public void followUser(final int userId, final FollowToggled callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).followUser(userId);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean followStatus = isSuccess(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowToggled(userId, 0, followStatus, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onFollowToggled(userId, 0, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Always reports false as the follow status, whether or not the call succeeded, and success
	 * travels only in isSuccessful. The second argument is 0, as in followUser.
	 */
	public void unfollowUser(final int userId, final FollowToggled callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).unfollowUser(userId);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowToggled(userId, 0, false, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onFollowToggled(userId, 0, false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Calls the delete-follower endpoint for the given user and echoes that id back on both paths.
	 */
	public void removeFollower(int userId, final FollowerRemoved callback) {
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).deleteFollower(userId);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowerRemoved(userId, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onFollowerRemoved(userId, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Reads a Boolean payload. Missing data counts as not following, and a network failure also
	 * reports false, so only isSuccessful separates a real false from an error.
	 */
	public void getFollowStatus(int userId, final FollowStatusRetrieved callback) {
		Call<DataResponse<Boolean>> call = APIManager.retrofit.create(APIManager.class).getUserFollowStatus(userId);
		call.enqueue(new Callback<DataResponse<Boolean>>() {
			@Override
			public void onResponse(Call<DataResponse<Boolean>> call, Response<DataResponse<Boolean>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<Boolean> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean followStatus = (getData(body) != null) ? getData(body).booleanValue() : false;
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowStatusRetrieved(followStatus, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<Boolean>> call, Throwable t) {
				if (callback != null)
					callback.onFollowStatusRetrieved(false, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Returns the current user's followers as Follower items, or null on failure.
	 */
	public void getFollowers(final FollowersRetrieved callback) {
		Call<DataResponse<ArrayList<Follower>>> call = APIManager.retrofit.create(APIManager.class).getMyFollowers();
		call.enqueue(new Callback<DataResponse<ArrayList<Follower>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Follower>>> call, Response<DataResponse<ArrayList<Follower>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Follower>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<Follower> followers = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowersRetrieved(followers, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Follower>>> call, Throwable t) {
				if (callback != null)
					callback.onFollowersRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Uses the same Follower type and listener as getFollowers. A listener shared by both must
	 * itself know which of the two requests it made.
	 */
	public void getFollowing(final FollowersRetrieved callback) {
		Call<DataResponse<ArrayList<Follower>>> call = APIManager.retrofit.create(APIManager.class).getFollowing();
		call.enqueue(new Callback<DataResponse<ArrayList<Follower>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<Follower>>> call, Response<DataResponse<ArrayList<Follower>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<Follower>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<Follower> followers = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onFollowersRetrieved(followers, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<Follower>>> call, Throwable t) {
				if (callback != null)
					callback.onFollowersRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Fetches the requirements object and reports it as returned, with null on failure.
	 */
	public void getPromoteRequirements(final PromoteRequirementsRetrieved callback) {
		Call<DataResponse<PromoteRequirements>> call = APIManager.retrofit.create(APIManager.class).getPromoteRequirements();
		call.enqueue(new Callback<DataResponse<PromoteRequirements>>() {
			@Override
			public void onResponse(Call<DataResponse<PromoteRequirements>> call, Response<DataResponse<PromoteRequirements>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<PromoteRequirements> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				PromoteRequirements promoteRequirements = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onPromoteRequirementsRetrieved(promoteRequirements, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<PromoteRequirements>> call, Throwable t) {
				if (callback != null)
					callback.onPromoteRequirementsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The company id is the only body value. The reply is read only for its success flag and
	 * message.
	 */
	public void promoteCompany(int companyId, final AppliedAsPromoter callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();
		params.put("companyId", companyId);

		/* Clearing null params */
		params = cleanParameters(params);

		/* Calling backend and returning result */
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).promoteCompany(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onAppliedAsPromoter(isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onAppliedAsPromoter(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * page is passed back as given, not page + 1 as in the reviews and contacts lookups, and total
	 * is the page count. An empty search is dropped like null, and a non-null date is sent as is.
	 */
	public void getMarketingEmailInboxMessages(int page, String search, String date, final MarketingInboxMessagesRetrieved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		if (search != null && !search.isEmpty())
			params.put("search", search);
		if (date != null)
			params.put("date", date);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ArrayList<InboxMessage>>> call = APIManager.retrofit.create(APIManager.class).getMarketingEmailInboxMessages(params);
		call.enqueue(new Callback<DataResponse<ArrayList<InboxMessage>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<InboxMessage>>> call, Response<DataResponse<ArrayList<InboxMessage>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<InboxMessage>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<InboxMessage> emails = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				int total = getTotalPages(body);

				if (callback != null)
					callback.onMarketingInboxMessagesRetrieved(emails, page, total, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<InboxMessage>>> call, Throwable t) {
				if (callback != null)
					callback.onMarketingInboxMessagesRetrieved(null, page, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Mirror of getMarketingEmailInboxMessages against the SMS endpoint, with the same page echo
	 * and the same search and date rules.
	 */
	public void getMarketingSmsInboxMessages(int page, String search, String date, final MarketingInboxMessagesRetrieved callback) {
		Map<String, Object> params = new HashMap<>();
		params.put("page", page);
		if (search != null && !search.isEmpty())
			params.put("search", search);
		if (date != null)
			params.put("date", date);

		/* Clearing null params */
		params = cleanParameters(params);

		Call<DataResponse<ArrayList<InboxMessage>>> call = APIManager.retrofit.create(APIManager.class).getMarketingSmsInboxMessages(params);
		call.enqueue(new Callback<DataResponse<ArrayList<InboxMessage>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<InboxMessage>>> call, Response<DataResponse<ArrayList<InboxMessage>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<InboxMessage>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<InboxMessage> sms = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				int total = getTotalPages(body);

				if (callback != null)
					callback.onMarketingInboxMessagesRetrieved(sms, page, total, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<ArrayList<InboxMessage>>> call, Throwable t) {
				if (callback != null)
					callback.onMarketingInboxMessagesRetrieved(null, page, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The result is judged from isSuccessful alone, since no payload is read. The checked username
	 * is echoed on both paths.
	 */
	public void checkUsername(final String username, final UsernameChecked callback) {
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).checkUsername(username);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onUsernameChecked(username, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onUsernameChecked(username, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the rating request and reports only success and message.
	 */
	public void rateInfluencer(RateInfluencerRequest request, final InfluencerRated callback) {
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).rateInfluencer(request);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onInfluencerRated(isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onInfluencerRated(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Makes the same list-or-contacts choice as syncContacts, but sends no type key and puts the
	 * ids under "contactsIds" rather than "contacts". A non-null list id again wins when both are
	 * given.
	 */
	public void getSyncCost(String contactsListId, ArrayList<Integer> contactsIds, final SyncCostDetailsRetrieved callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();
		if (contactsListId != null)
			params.put("listId", contactsListId);
		else
			params.put("contactsIds", contactsIds);

		/* Clearing null params */
		params = cleanParameters(params);

		/* Calling backend and returning result */
		Call<DataResponse<SyncCostDetails>> call = APIManager.retrofit.create(APIManager.class).getSyncCostDetails(params);
		call.enqueue(new Callback<DataResponse<SyncCostDetails>>() {
			@Override
			public void onResponse(Call<DataResponse<SyncCostDetails>> call, Response<DataResponse<SyncCostDetails>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<SyncCostDetails> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				SyncCostDetails costDetails = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onSyncCostDetailsRetrieved(costDetails, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse<SyncCostDetails>> call, Throwable t) {
				if (callback != null)
					callback.onSyncCostDetailsRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * externalNumber is the only argument sent. The listener gets the returned list as is, or null
	 * on failure.
	 */
	public void getAvailableNumbers(String externalNumber, AvailableNumbersRetrieved callback) {
		Call<DataResponse<ArrayList<AvailableNumber>>> call = APIManager.retrofit.create(APIManager.class).getAvailableNumbers(externalNumber);
		call.enqueue(new Callback<DataResponse<ArrayList<AvailableNumber>>>() {
			@Override
			public void onResponse(Call<DataResponse<ArrayList<AvailableNumber>>> call, Response<DataResponse<ArrayList<AvailableNumber>>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<ArrayList<AvailableNumber>> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				ArrayList<AvailableNumber> availableNumbers = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onAvailableNumbersRetrieved(availableNumbers, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse<ArrayList<AvailableNumber>>> call, Throwable t) {
				if (callback != null)
					callback.onAvailableNumbersRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The body map holds only the int influencerId. Unlike the other map-based methods, it is sent
	 * without a cleanParameters pass.
	 */
	public void askUserToCompletePaymentSettings(int influencerId, final ReminderSent callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();
		params.put("influencerId", influencerId);

		/* Calling backend and returning result */
		Call<BaseResponse> call = APIManager.retrofit.create(APIManager.class).askUserToCompletePaymentSettings(params);
		call.enqueue(new Callback<BaseResponse>() {
			@Override
			public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
				if (!handleResponse(response))
					return;
				BaseResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onReminderSent(isSuccessful, message);
			}

			@Override
			public void onFailure(Call<BaseResponse> call, Throwable t) {
				if (callback != null)
					callback.onReminderSent(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Posts a new offer and returns the stored CampaignOffer, or null on failure.
	 */
	public void postCampaignOffer(CampaignOfferRequest request, final CampaignOfferAdded callback) {
		Call<DataResponse<CampaignOffer>> call = APIManager.retrofit.create(APIManager.class).postCampaignOffer(request);
		call.enqueue(new Callback<DataResponse<CampaignOffer>>() {
			@Override
			public void onResponse(Call<DataResponse<CampaignOffer>> call, Response<DataResponse<CampaignOffer>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<CampaignOffer> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				CampaignOffer campaignOffer = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onCampaignOfferAdded(campaignOffer, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<CampaignOffer>> call, Throwable t) {
				if (callback != null)
					callback.onCampaignOfferAdded(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the same request type as postCampaignOffer to the update endpoint. No separate id
	 * argument is passed, so everything travels in the request object.
	 */
	public void updateCampaignOffer(CampaignOfferRequest request, final CampaignOfferUpdated callback) {
		Call<DataResponse<CampaignOffer>> call = APIManager.retrofit.create(APIManager.class).updateCampaignOffer(request);
		call.enqueue(new Callback<DataResponse<CampaignOffer>>() {
			@Override
			public void onResponse(Call<DataResponse<CampaignOffer>> call, Response<DataResponse<CampaignOffer>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<CampaignOffer> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				CampaignOffer campaignOffer = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onCampaignOfferUpdated(campaignOffer, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<CampaignOffer>> call, Throwable t) {
				if (callback != null)
					callback.onCampaignOfferUpdated(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * The parameter named campaignId is sent under the body key "offerId".
	 */
	public void applyForOffer(int campaignId, final AppliedForOffer callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();
		params.put("offerId", campaignId);

		/* Clearing null params */
		params = cleanParameters(params);

		/* Calling backend and returning result */
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).applyForOffer(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onAppliedForOffer(isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onAppliedForOffer(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Sends the email and message as body values and reports only success and the server's
	 * message.
	 */
	public void sendContactUs(String email, String message, final ContactUsSent callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();
		params.put("email", email);
		params.put("message", message);

			/* Clearing null params */
		params = cleanParameters(params);

			/* Calling backend and returning result */
		Call<DataResponse> call = APIManager.retrofit.create(APIManager.class).sendContactUs(params);
		call.enqueue(new Callback<DataResponse>() {
			@Override
			public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
				if (!handleResponse(response))
					return;
				DataResponse body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				boolean isSuccessful = isSuccess(body);
				// This local shadows the method's message parameter. The listener therefore
				// receives the server's reply text, not the message the user wrote.
				String message = getMessage(body);

				if (callback != null)
					callback.onContactUsSent(isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse> call, Throwable t) {
				if (callback != null)
					callback.onContactUsSent(false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Both ids are passed to the endpoint. The listener gets the offer plus the code from
	 * getErrorCode, or null and 0 on a network failure.
	 */
	public void checkPaymentAvailability(int influencerId, int offerId, final PaymentStatusAvailabilityRetrieved callback) {
		Call<DataResponse<CampaignOffer>> call = APIManager.retrofit.create(APIManager.class).checkPaymentAvailability(influencerId, offerId);
		call.enqueue(new Callback<DataResponse<CampaignOffer>>() {
			@Override
			public void onResponse(Call<DataResponse<CampaignOffer>> call, Response<DataResponse<CampaignOffer>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<CampaignOffer> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				CampaignOffer campaignOffer = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);
				int code = getErrorCode(body);

				if (callback != null)
					callback.onPaymentStatusAvailabilityRetrieved(campaignOffer, code, isSuccessful, message);
			}
			@Override
			public void onFailure(Call<DataResponse<CampaignOffer>> call, Throwable t) {
				if (callback != null)
					callback.onPaymentStatusAvailabilityRetrieved(null, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}

	/**
	 * Asks what credit a campaign to the given lists and channels would need. It flattens the
	 * lists to ids the same way sendBlast does, so contactsLists must not be null.
	 */
	public void getCampaignRequiredCredit(ArrayList<ContactsList> contactsLists, ArrayList<String> marketingChannels, final CampaignRequiredCreditRetrieved callback) {
		/* Preparing request params */
		Map<String, Object> params = new HashMap<>();

		ArrayList<String> listsIds = new ArrayList<>();
		for (ContactsList contactsList : contactsLists)
			listsIds.add(contactsList.getId());
		params.put("lists", listsIds);

		params.put("channels", marketingChannels);

		/* Clearing null params */
		params = cleanParameters(params);

		/* Calling backend and returning result */
		Call<DataResponse<UserBalanceResponse>> call = APIManager.retrofit.create(APIManager.class).checkCampaignRequiredCredit(params);
		call.enqueue(new Callback<DataResponse<UserBalanceResponse>>() {
			@Override
			public void onResponse(Call<DataResponse<UserBalanceResponse>> call, Response<DataResponse<UserBalanceResponse>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<UserBalanceResponse> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				int emails = (getData(body) != null && getData(body).emails != null) ? getData(body).emails : 0;
				// Each count defaults to 0 on its own when absent, as in sendBlast.
				int sms = (getData(body) != null && getData(body).sms != null) ? getData(body).sms : 0;
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				// The original lists and channels go back to the listener on both paths, so each
				// report pairs the counts with the inputs they were computed for.
				if (callback != null)
					callback.onCampaignRequiredCredit(contactsLists, marketingChannels, emails, sms, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse<UserBalanceResponse>> call, Throwable t) {
				if (callback != null)
					callback.onCampaignRequiredCredit(contactsLists, marketingChannels, 0, 0, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}


	/**
	 * Fetches the UnreadCount object and reports it as returned, with null on failure.
	 */
	public void getUnreadCount(final UnreadCountRetrieved callback) {
		Call<DataResponse<UnreadCount>> call = APIManager.retrofit.create(APIManager.class).getUnreadCount();
		call.enqueue(new Callback<DataResponse<UnreadCount>>() {
			@Override
			public void onResponse(Call<DataResponse<UnreadCount>> call, Response<DataResponse<UnreadCount>> response) {
				if (!handleResponse(response))
					return;
				DataResponse<UnreadCount> body = getBody(response.body(), response.errorBody());

				/* Retrieving needed info from response body */
				UnreadCount unreadCount = getData(body);
				boolean isSuccessful = isSuccess(body);
				String message = getMessage(body);

				if (callback != null)
					callback.onUnreadCountRetrieved(unreadCount, isSuccessful, message);
			}

			@Override
			public void onFailure(Call<DataResponse<UnreadCount>> call, Throwable t) {
				if (callback != null)
					callback.onUnreadCountRetrieved(null, false, DEFAULT_ERROR);
				LogError(TAG, call, t);
			}
		});
	}
}
