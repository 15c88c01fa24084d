/*
 * Wraps the backend's package-purchase, donation, saved-card, PayPal, Stripe and Plaid bank
 * endpoints as asynchronous calls, each reporting back through its own listener interface. Each
 * request method builds a Retrofit client for APIManager, optionally fills a parameter map,
 * enqueues the call and returns at once, so results arrive later through the listener. A response
 * only reaches the listener when the inherited handleResponse accepts it. The fields are then read
 * through getBody, getData, isSuccess and getMessage. A transport failure reports null or zero
 * results, false and DEFAULT_ERROR, and then logs the call under TAG. The class declares no fields
 * of its own, so calls share no state here and may be made in any order.
 */
package networking.managers;

import android.content.Context;

import com.alvorix.app.BuyCredits.PayPalCheckoutActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.ChargePackage;
import networking.beans.PaymentInfo;
import networking.beans.PaypalAccount;
import networking.beans.SavedCard;
import networking.interfaces.BankAccountAdded;
import networking.interfaces.BankAccountDeleted;
import networking.interfaces.CardRemoved;
import networking.interfaces.DefaultPayPalAccountChanged;
import networking.interfaces.DonateDone;
import networking.interfaces.PackagesRetrieved;
import networking.interfaces.PayPalAccountDeleted;
import networking.interfaces.PayPalCheckoutLinkRetrieved;
import networking.interfaces.PayPalLinkRetrieved;
import networking.interfaces.PayPalLinked;
import networking.interfaces.PayPalPaymentLinkRetrieved;
import networking.interfaces.PayPalPaymentTokenRetrieved;
import networking.interfaces.PayPalRemoved;
import networking.interfaces.PayPalTokenRetrieved;
import networking.interfaces.PaymentInfoRetrieved;
import networking.interfaces.PaymentSent;
import networking.interfaces.PaypalAccountConnected;
import networking.interfaces.PaypalAccountLinkRetrieved;
import networking.interfaces.PaypalAccountUnlinked;
import networking.interfaces.PaypalAdded;
import networking.interfaces.PlaidLinkTokenRetrieved;
import networking.interfaces.PurchaseDone;
import networking.interfaces.StripeAccountLinkRetrieved;
import networking.interfaces.StripeAccountUnlinked;
import networking.interfaces.StripeClientSecretRetrieved;
import networking.interfaces.StripePaymentClientSecretRetrieved;
import networking.queries.AddBankAccountRequest;
import networking.queries.ConnectPayPalRequest;
import networking.queries.LinkPayPalRequest;
import networking.responses.AccountLinkResponse;
import networking.responses.Base.BaseResponse;
import networking.responses.Base.DataResponse;
import networking.responses.PayPalTokenResponse;
import networking.responses.PlaidLinkTokenResponse;
import networking.responses.PurchasePackageResponse;
import networking.responses.StripeClientSecretResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PaymentManager extends Manager {

    /**
     * Hands the Context to Manager; since this class adds no fields, there is nothing else to set
     * up and one instance can serve every request below.
     */
    public PaymentManager(Context context) {
        super(context);
    }

    /**
     * Fetches the purchasable charge packages with no request parameters. The listener receives
     * the package list, the success flag and the server message together in one call.
     */
    public void getPackages(final PackagesRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<ChargePackage>>> call = apiManager.getPackages();
        call.enqueue(new Callback<DataResponse<ArrayList<ChargePackage>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<ChargePackage>>> call, Response<DataResponse<ArrayList<ChargePackage>>> response) {
                // When handleResponse returns false, this block is skipped and the listener is not
                // called from here, so callers should not count on exactly one callback per
                // request.
                if (handleResponse(response)) {
                    // Both the parsed body and the raw error body go to getBody, and every field
                    // read below comes from whatever object it returns.
                    DataResponse<ArrayList<ChargePackage>> data = getBody(response.body(), response.errorBody());
                    ArrayList<ChargePackage> packages = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);
                    if (callback != null) callback.onPackagesRetrieved(packages, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<ChargePackage>>> call, Throwable t) {
                // A failed call reports a null list rather than an empty one, so listeners must
                // null-check before iterating.
                if (callback != null) callback.onPackagesRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Buys a package by card, sending package_id alongside a cardId, a payment token and a
     * saveCard flag. The boxed Integer and Boolean parameters let a caller pass null for the
     * pieces that do not apply to its payment path.
     */
    public void purchasePackage(int package_id, Integer cardId, String paymentToken, Boolean saveCard, final PurchaseDone callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);

        // The request carries these exact key spellings, mixing package_id and payment_token with
        // cardId and saveCard, so renaming any one of them changes what is sent.
        Map<String, Object> params = new HashMap<>();
        params.put("package_id", package_id);
        params.put("cardId", cardId);
        params.put("payment_token", paymentToken);
        params.put("saveCard", saveCard);
        // The call is built from the map returned by cleanParameters, not from params itself, so
        // edits to params after this line have no effect on the request.
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<DataResponse<PurchasePackageResponse>> call = apiManager.purchasePackage(cleanParams);
        call.enqueue(new Callback<DataResponse<PurchasePackageResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PurchasePackageResponse>> call, Response<DataResponse<PurchasePackageResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PurchasePackageResponse> data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    // The three counts start at zero, so the listener always receives numbers even
                    // when the purchase failed or the data was missing.
                    int emails = 0;
                    int sms = 0;
                    int sync = 0;

                    // All three totals must be present together. For example, emails 5, sms 3 and
                    // sync null gives the listener 0, 0, 0 rather than a partial set. getData is
                    // called again for each check, so each check reads whatever getData returns at
                    // that moment.
                    if (getData(data) != null && getData(data).emails != null && getData(data).sms != null && getData(data).sync != null) {
                        emails = getData(data).emails;
                        // Unboxing these Integer fields cannot throw NullPointerException here,
                        // because the condition above has already excluded null for each of them.
                        sms = getData(data).sms;
                        sync = getData(data).sync;
                    }

                    // In this method success comes only from isSuccess; complete totals do not
                    // override it, unlike processPaypalCheckout and the five-argument PayPal
                    // overload.
                    if (callback != null) callback.onPurchaseDone(emails, sms, sync, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PurchasePackageResponse>> call, Throwable t) {
                // On a transport failure every count is zero and DEFAULT_ERROR is the message, the
                // same shape as a response that carried no totals.
                if (callback != null) callback.onPurchaseDone(0, 0, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * PayPal purchase that also sends an item count. Its package and count keys are packageId and
     * itemCount, whereas the five-argument overload sends package_id and no count, and
     * getPayPalCheckoutLink spells its count key itemsCount.
     */
    public void purchasePackageByPayPal(int package_id, int itemsCount, String paymentMethodNonce, String deviceData, Boolean save, final PurchaseDone callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);

        Map<String, Object> params = new HashMap<>();
        params.put("packageId", package_id);
        params.put("itemCount", itemsCount);
        // The nonce block is all-or-nothing. Take paymentMethodNonce "n": with save true and
        // deviceData null, it sends the nonce and save; with save null, it sends neither.
        // deviceData is only added inside this block.
        if (paymentMethodNonce != null && save != null) {
            params.put("paymentMethodNonce", paymentMethodNonce);
            if (deviceData != null)
                params.put("deviceData", deviceData);
            params.put("save", save);
        }
        Map<String, Object> cleanParams = cleanParameters(params);

        // Both PayPal purchase overloads call purchasePackageViaPayPal, so any difference in what
        // the server receives comes from the keys filled above.
        Call<DataResponse<PurchasePackageResponse>> call = apiManager.purchasePackageViaPayPal(cleanParams);
        call.enqueue(new Callback<DataResponse<PurchasePackageResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PurchasePackageResponse>> call, Response<DataResponse<PurchasePackageResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PurchasePackageResponse> data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    int emails = 0;
                    int sms = 0;
                    int sync = 0;

                    // A single missing total zeroes all three counts here. success is left as
                    // isSuccess reported it, because this overload does not force it to true.
                    if (getData(data) != null && getData(data).emails != null && getData(data).sms != null && getData(data).sync != null) {
                        emails = getData(data).emails;
                        sms = getData(data).sms;
                        sync = getData(data).sync;
                    }

                    if (callback != null) callback.onPurchaseDone(emails, sms, sync, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PurchasePackageResponse>> call, Throwable t) {
                // Failure gives zero counts and DEFAULT_ERROR, matching every other PurchaseDone
                // path in this class.
                if (callback != null) callback.onPurchaseDone(0, 0, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Sends a donation to companyId, paid with a saved card or a payment token, with an optional
     * saveCard flag. The amount is taken as a whole-number string, and that original string is
     * echoed back to the listener on every outcome.
     */
    public void donate(int companyId, String amount, Integer cardId, String payment_token, Boolean saveCard, final DonateDone callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);

        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        // Converts the amount to hundredths before sending: "25" becomes 2500 and is sent as the
        // string "2500". Integer.parseInt throws NumberFormatException for null, blank or
        // fractional input such as "25.50", before any request is made. The multiplication is int
        // arithmetic, so values above 21474836 wrap past Integer.MAX_VALUE.
        params.put("amount", String.valueOf(Integer.parseInt(amount) * 100));
        params.put("cardId", cardId);
        params.put("paymentToken", payment_token);
        params.put("saveCard", saveCard);
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<BaseResponse> call = apiManager.donate(cleanParams);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    // The flag is read from response.body() directly, while the message goes
                    // through getBody. Retrofit's body() is null on a non-2xx reply, so in that
                    // case the flag and the message come from different objects.
                    boolean success = isSuccess(response.body());
                    String message = getMessage(getBody(response.body(), response.errorBody()));

                    if (callback != null) callback.onDonateDone(amount, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Even on failure, the listener receives the caller's original amount string, not
                // the converted hundredths value.
                if (callback != null) callback.onDonateDone(amount, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Deletes a saved card by id. Instead of a bare flag, the listener receives the list of
     * SavedCard carried in the response data.
     */
    public void removeCard(int cardId, final CardRemoved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<ArrayList<SavedCard>>> call = apiManager.removeCard(cardId);
        call.enqueue(new Callback<DataResponse<ArrayList<SavedCard>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<SavedCard>>> call, Response<DataResponse<ArrayList<SavedCard>>> response) {
                if (handleResponse(response)) {
                    DataResponse<ArrayList<SavedCard>> data = getBody(response.body(), response.errorBody());
                    ArrayList<SavedCard> cards = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    // cards is whatever getData returned, which can be null, so listeners should
                    // check it before replacing any displayed list.
                    if (callback != null) callback.onCardRemoved(cards, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<SavedCard>>> call, Throwable t) {
                // The failure path passes a null list, never an empty one.
                if (callback != null) callback.onCardRemoved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Requests a PayPal checkout link for buying a number. The argument named serviceName is sent
     * under the phoneNumber key, and the serviceName key always carries the fixed value paypal.
     */
    public void getPayPalCheckoutLinkForBuyNumber(String serviceName, final PayPalCheckoutLinkRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("phoneNumber", serviceName);
        params.put("serviceName", "paypal");
        Map<String, Object> cleanParams = cleanParameters(params);

        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        // The reply is typed as StripeClientSecretResponse, and only its url field is read.
        Call<DataResponse<StripeClientSecretResponse>> call = apiManager.getPayPalCheckoutLinkForBuyNumber(cleanParams);
        call.enqueue(new Callback<DataResponse<StripeClientSecretResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StripeClientSecretResponse>> call, Response<DataResponse<StripeClientSecretResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<StripeClientSecretResponse> data = getBody(response.body(), response.errorBody());
                    // When data is absent the url is null, but the server's success flag and
                    // message are still passed through unchanged.
                    String url = getData(data) != null ? getData(data).url : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalCheckoutLinkRetrieved(url, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<StripeClientSecretResponse>> call, Throwable t) {
                if (callback != null) callback.onPayPalCheckoutLinkRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches a PayPal checkout link for a package. Here the data payload is the link string
     * itself, so getData yields the URL directly, with no wrapper object.
     */
    public void getPayPalCheckoutLink(int packageId, int itemsCount, final PayPalCheckoutLinkRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        // The count goes out under itemsCount, while the six-argument PayPal purchase sends
        // itemCount; keep each spelling with its own endpoint.
        params.put("packageId", packageId);
        params.put("itemsCount", itemsCount);
        Map<String, Object> cleanParams = cleanParameters(params);

        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<String>> call = apiManager.getPayPalCheckoutLink(cleanParams);
        call.enqueue(new Callback<DataResponse<String>>() {
            @Override
            public void onResponse(Call<DataResponse<String>> call, Response<DataResponse<String>> response) {
                if (handleResponse(response)) {
                    DataResponse<String> data = getBody(response.body(), response.errorBody());
                    String url = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalCheckoutLinkRetrieved(url, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<String>> call, Throwable t) {
                if (callback != null) callback.onPayPalCheckoutLinkRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Requests a PayPal payment link for paying influencerId an int amount of a given paymentType
     * for taskId. companyId is sent under the slug key. The listener additionally receives an
     * error code.
     */
    public void getPaypalPaymentLink(int companyId, int influencerId, int amount, String paymentType, int taskId, final PayPalPaymentLinkRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("slug", companyId);
        params.put("influencerId", influencerId);
        params.put("amount", amount);
        params.put("paymentType", paymentType);
        params.put("taskId", taskId);
        Map<String, Object> cleanParams = cleanParameters(params);

        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<AccountLinkResponse>> call = apiManager.getPaypalPaymentLink(cleanParams);
        call.enqueue(new Callback<DataResponse<AccountLinkResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<AccountLinkResponse>> call, Response<DataResponse<AccountLinkResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<AccountLinkResponse> data = getBody(response.body(), response.errorBody());
                    // The link comes from the href field of AccountLinkResponse, whereas
                    // getStripeAccountLink reads the url field of the same type.
                    String url = getData(data) != null ? getData(data).href : null;
                    // errorCode is read whether or not the request succeeded, so a listener can
                    // branch on it even when success is false.
                    int errorCode = getErrorCode(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalPaymentLinkRetrieved(url, errorCode, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<AccountLinkResponse>> call, Throwable t) {
                // Transport failures report error code 0, together with false and DEFAULT_ERROR.
                if (callback != null) callback.onPayPalPaymentLinkRetrieved(null, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Passes a PaypalCheckoutResult from PayPalCheckoutActivity to processPaypalCheckout and
     * reports the emails, sms and sync totals through PurchaseDone, in the same shape as the card
     * purchase.
     */
    public void processPaypalCheckout(PayPalCheckoutActivity.PaypalCheckoutResult result, final PurchaseDone callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PurchasePackageResponse>> call = apiManager.processPaypalCheckout(result);
        call.enqueue(new Callback<DataResponse<PurchasePackageResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PurchasePackageResponse>> call, Response<DataResponse<PurchasePackageResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PurchasePackageResponse> data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    int emails = 0;
                    int sms = 0;
                    int sync = 0;

                    // When all three totals are present, success is forced to true even if
                    // isSuccess returned false. When any total is missing, the server's flag
                    // stands and all counts stay zero.
                    if (getData(data) != null && getData(data).emails != null && getData(data).sms != null && getData(data).sync != null) {
                        success = true;
                        emails = getData(data).emails;
                        sms = getData(data).sms;
                        sync = getData(data).sync;
                    }

                    if (callback != null) callback.onPurchaseDone(emails, sms, sync, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PurchasePackageResponse>> call, Throwable t) {
                if (callback != null) callback.onPurchaseDone(0, 0, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Passes a PaypalCheckoutResult to the payment endpoint. Unlike processPaypalCheckout, no
     * totals are read, and the listener gets only the flag and the message.
     */
    public void processPaypalPayment(PayPalCheckoutActivity.PaypalCheckoutResult result, final PaymentSent callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.processPaypalPayment(result);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaymentSent(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPaymentSent(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Fetches a PayPal payment token for a package and item count, sending packageId and
     * itemsCount as keys.
     */
    public void getPayPalPaymentToken(int packageId, int itemsCount, final PayPalPaymentTokenRetrieved callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("packageId", packageId);
        params.put("itemsCount", itemsCount);
        Map<String, Object> cleanParams = cleanParameters(params);

        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PayPalTokenResponse>> call = apiManager.getPayPalPaymentToken(cleanParams);
        call.enqueue(new Callback<DataResponse<PayPalTokenResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PayPalTokenResponse>> call, Response<DataResponse<PayPalTokenResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PayPalTokenResponse> data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    String token = null;
                    // This method reads the data field of the unwrapped response directly, not
                    // through getData, and takes only paymentToken from it. Missing data gives a
                    // null token, while success and message still pass through.
                    if (data.data != null)
                        token = data.data.paymentToken;

                    if (callback != null) callback.onPayPalPaymentTokenRetrieved(token, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PayPalTokenResponse>> call, Throwable t) {
                if (callback != null) callback.onPayPalPaymentTokenRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches a PayPal token from an endpoint whose body is PayPalTokenResponse itself, not a
     * DataResponse wrapper, so getBody, isSuccess and getMessage are not used for it.
     */
    public void getPayPalToken(final PayPalTokenRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<PayPalTokenResponse> call = apiManager.getPayPalToken();
        call.enqueue(new Callback<PayPalTokenResponse>() {
            @Override
            public void onResponse(Call<PayPalTokenResponse> call, Response<PayPalTokenResponse> response) {
                if (handleResponse(response)) {
                    // success is decided here rather than by the server. It is true only for a 2xx
                    // response whose body is present and has a non-null token.
                    String token = null;
                    boolean success = false;
                    // The message stays DEFAULT_ERROR on both outcomes, so listeners must test
                    // success or the token, never the message text.
                    String message = DEFAULT_ERROR;

                    if (response.isSuccessful() && response.body() != null && response.body().token != null) {
                        token = response.body().token;
                        success = true;
                    }

                    if (callback != null) callback.onPayPalTokenRetrieved(token, success, message);
                }
            }

            @Override
            public void onFailure(Call<PayPalTokenResponse> call, Throwable t) {
                if (callback != null) callback.onPayPalTokenRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Fetches a PayPal connect link with no parameters; the data payload is the URL string itself.
     */
    public void getPayPalConnectLink(final PayPalLinkRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<String>> call = apiManager.getPayPalConnectLink();
        call.enqueue(new Callback<DataResponse<String>>() {
            @Override
            public void onResponse(Call<DataResponse<String>> call, Response<DataResponse<String>> response) {
                if (handleResponse(response)) {
                    DataResponse<String> data = getBody(response.body(), response.errorBody());
                    String url = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalLinkRetrieved(url, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<String>> call, Throwable t) {
                if (callback != null) callback.onPayPalLinkRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Sends the caller's LinkPayPalRequest unchanged as the call argument. The result is reported
     * through onPayPalConnected, with only the success flag and the message.
     */
    public void linkPayPal(LinkPayPalRequest request, final PayPalLinked callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.linkPayPal(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalConnected(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPayPalConnected(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Deletes a PayPal account by id. paypalId is echoed to the listener on both outcomes, so a
     * listener handling several deletions can tell the replies apart.
     */
    public void removePayPalAccount(int paypalId, final PayPalAccountDeleted callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.removePayPalAccount(paypalId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalAccountDeleted(paypalId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPayPalAccountDeleted(paypalId, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Five-argument PayPal purchase. It sends package_id in snake case with no item count, to the
     * same endpoint as the six-argument overload.
     */
    public void purchasePackageByPayPal(int package_id, String paymentMethodNonce, String deviceData, Boolean save, final PurchaseDone callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);

        Map<String, Object> params = new HashMap<>();
        params.put("package_id", package_id);
        // The same all-or-nothing rule applies as in the other overload: without both a nonce and
        // a save flag, only package_id is sent.
        if (paymentMethodNonce != null && save != null) {
            params.put("paymentMethodNonce", paymentMethodNonce);
            if (deviceData != null)
                params.put("deviceData", deviceData);
            params.put("save", save);
        }
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<DataResponse<PurchasePackageResponse>> call = apiManager.purchasePackageViaPayPal(cleanParams);
        call.enqueue(new Callback<DataResponse<PurchasePackageResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PurchasePackageResponse>> call, Response<DataResponse<PurchasePackageResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PurchasePackageResponse> data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    int emails = 0;
                    int sms = 0;
                    int sync = 0;

                    // As in processPaypalCheckout, complete totals force success to true here.
                    // With one total missing, the server's flag stands and all counts stay zero.
                    if (getData(data) != null && getData(data).emails != null && getData(data).sms != null && getData(data).sync != null) {
                        success = true;
                        emails = getData(data).emails;
                        sms = getData(data).sms;
                        sync = getData(data).sync;
                    }

                    if (callback != null) callback.onPurchaseDone(emails, sms, sync, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PurchasePackageResponse>> call, Throwable t) {
                if (callback != null) callback.onPurchaseDone(0, 0, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Adds a PayPal payment method from a nonce and device data. Both values go into the map
     * unconditionally, nulls included, before cleanParameters builds the map that is sent.
     */
    public void addPaypal(String paymentMethodNonce, String deviceData, final PaypalAdded callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);

        Map<String, Object> params = new HashMap<>();
        params.put("paymentMethodNonce", paymentMethodNonce);
        params.put("deviceData", deviceData);
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<DataResponse<PaypalAccount>> call = apiManager.addPayPal(cleanParams);
        call.enqueue(new Callback<DataResponse<PaypalAccount>>() {
            @Override
            public void onResponse(Call<DataResponse<PaypalAccount>> call, Response<DataResponse<PaypalAccount>> response) {
                if (handleResponse(response)) {
                    DataResponse<PaypalAccount> data = getBody(response.body(), response.errorBody());
                    // The listener receives the PaypalAccount from the response data, or null when
                    // there is none, alongside the flag and message.
                    PaypalAccount paypalAccount = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaypalAdded(paypalAccount, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PaypalAccount>> call, Throwable t) {
                if (callback != null) callback.onPaypalAdded(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches PaymentInfo with no request parameters; the listener gets the object from data, or
     * null, plus the flag and message.
     */
    public void getPaymentInfo(final PaymentInfoRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PaymentInfo>> call = apiManager.getPaymentInfo();
        call.enqueue(new Callback<DataResponse<PaymentInfo>>() {
            @Override
            public void onResponse(Call<DataResponse<PaymentInfo>> call, Response<DataResponse<PaymentInfo>> response) {
                if (handleResponse(response)) {
                    DataResponse<PaymentInfo> data = getBody(response.body(), response.errorBody());
                    PaymentInfo paymentInfo = getData(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaymentInfoRetrieved(paymentInfo, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PaymentInfo>> call, Throwable t) {
                if (callback != null) callback.onPaymentInfoRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Removes PayPal without an id. The raw DataResponse type is used and no data is read, so the
     * listener gets only the flag and the message.
     */
    public void removePayPal(final PayPalRemoved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse> call = apiManager.removePayPal();
        call.enqueue(new Callback<DataResponse>() {
            @Override
            public void onResponse(Call<DataResponse> call, Response<DataResponse> response) {
                if (handleResponse(response)) {
                    DataResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPayPalRemoved(success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse> call, Throwable t) {
                if (callback != null) callback.onPayPalRemoved(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Asks for a Stripe client secret to send an int amount of paymentType to influencerId for
     * taskId. The caller's paymentMethod is always sent, and the listener also receives an error
     * code.
     */
    public void getStripeClientSecretForSendPayment(int companyId, int influencerId, int amount, String paymentType, int taskId, String paymentMethod, Integer cardId, final StripePaymentClientSecretRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Map<String, Object> params = new HashMap<>();
        params.put("companyId", companyId);
        params.put("influencerId", influencerId);
        params.put("amount", amount);
        params.put("paymentType", paymentType);
        params.put("paymentMethod", paymentMethod);
        params.put("taskId", taskId);
        // cardId is only added for the stripe method. For example, cardId 12 with paymentMethod
        // stripe sends cardId 12, while the same id with paypal is dropped. When cardId is
        // non-null, paymentMethod must be non-null, because switching on a null String throws
        // NullPointerException.
        if (cardId != null) {
            switch (paymentMethod) {
                case "stripe":
                    params.put("cardId", cardId);
                    break;
            }
        }
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<DataResponse<StripeClientSecretResponse>> call = apiManager.getStripeClientSecretForSendPayment(cleanParams);
        call.enqueue(new Callback<DataResponse<StripeClientSecretResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StripeClientSecretResponse>> call, Response<DataResponse<StripeClientSecretResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<StripeClientSecretResponse> data = getBody(response.body(), response.errorBody());
                    String clientSecret = getData(data) != null ? getData(data).clientSecret : null;
                    // The error code is read on every response, and the failure path below reports
                    // 0 for it.
                    int errorCode = getErrorCode(data);
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null)
                        callback.onStripePaymentClientSecretRetrieved(clientSecret, errorCode, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<StripeClientSecretResponse>> call, Throwable t) {
                if (callback != null)
                    callback.onStripePaymentClientSecretRetrieved(null, 0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Gets a Stripe client secret for buying a phone number. sourceId names the funding source,
     * and its meaning depends on serviceName; serviceName and phoneNumber are always sent as
     * given.
     */
    public void getStripeClientSecret(String phoneNumber, Integer sourceId, String serviceName, final StripeClientSecretRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", serviceName);
        params.put("phoneNumber", phoneNumber);
        // For example, sourceId 7 with stripe sends cardId 7, with plaid it sends bankId 7, and
        // with any other name no source key is sent. A null serviceName with a non-null sourceId
        // throws NullPointerException at the switch.
        if (sourceId != null) {
            switch (serviceName) {
                case "stripe":
                    params.put("cardId", sourceId);
                    break;
                case "plaid":
                    params.put("bankId", sourceId);
                    break;
            }
        }
        Map<String, Object> cleanParams = cleanParameters(params);

        // This overload calls getStripeClientSecretForBuyNumber, while the package overload below
        // calls getStripeClientSecret.
        Call<DataResponse<StripeClientSecretResponse>> call = apiManager.getStripeClientSecretForBuyNumber(cleanParams);
        call.enqueue(new Callback<DataResponse<StripeClientSecretResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StripeClientSecretResponse>> call, Response<DataResponse<StripeClientSecretResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<StripeClientSecretResponse> data = getBody(response.body(), response.errorBody());
                    String clientSecret = getData(data) != null ? getData(data).clientSecret : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onStripeClientSecretRetrieved(clientSecret, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<StripeClientSecretResponse>> call, Throwable t) {
                if (callback != null) callback.onStripeClientSecretRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Package-purchase overload. It uses the same sourceId mapping and null rule as the
     * phone-number overload, but sends packageId and itemsCount instead of phoneNumber.
     */
    public void getStripeClientSecret(int packageId, int itemsCount, Integer sourceId, String serviceName, final StripeClientSecretRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Map<String, Object> params = new HashMap<>();
        params.put("serviceName", serviceName);
        params.put("packageId", packageId);
        params.put("itemsCount", itemsCount);
        if (sourceId != null) {
            // Only stripe and plaid add a source key; any other serviceName sends the request
            // without cardId or bankId.
            switch (serviceName) {
                case "stripe":
                    params.put("cardId", sourceId);
                    break;
                case "plaid":
                    params.put("bankId", sourceId);
                    break;
            }
        }
        Map<String, Object> cleanParams = cleanParameters(params);

        Call<DataResponse<StripeClientSecretResponse>> call = apiManager.getStripeClientSecret(cleanParams);
        call.enqueue(new Callback<DataResponse<StripeClientSecretResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StripeClientSecretResponse>> call, Response<DataResponse<StripeClientSecretResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<StripeClientSecretResponse> data = getBody(response.body(), response.errorBody());
                    String clientSecret = getData(data) != null ? getData(data).clientSecret : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onStripeClientSecretRetrieved(clientSecret, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<StripeClientSecretResponse>> call, Throwable t) {
                if (callback != null) callback.onStripeClientSecretRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches a setup-intent client secret with no parameters. It answers through the same
     * onStripeClientSecretRetrieved as both getStripeClientSecret overloads, so a listener shared
     * among them cannot tell which request replied.
     */
    public void getStripeSetupIntentClientSecret(final StripeClientSecretRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<StripeClientSecretResponse>> call = apiManager.getStripeSetupIntentClientSecret();
        call.enqueue(new Callback<DataResponse<StripeClientSecretResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<StripeClientSecretResponse>> call, Response<DataResponse<StripeClientSecretResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<StripeClientSecretResponse> data = getBody(response.body(), response.errorBody());
                    String clientSecret = getData(data) != null ? getData(data).clientSecret : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onStripeClientSecretRetrieved(clientSecret, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<StripeClientSecretResponse>> call, Throwable t) {
                if (callback != null) callback.onStripeClientSecretRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Fetches a Plaid link token with no parameters, reading the linkToken field of the data, or
     * null when data is absent.
     */
    public void getPlaidLinkToken(final PlaidLinkTokenRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<PlaidLinkTokenResponse>> call = apiManager.getPlaidLinkToken();
        call.enqueue(new Callback<DataResponse<PlaidLinkTokenResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<PlaidLinkTokenResponse>> call, Response<DataResponse<PlaidLinkTokenResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<PlaidLinkTokenResponse> data = getBody(response.body(), response.errorBody());
                    String linkToken = getData(data) != null ? getData(data).linkToken : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPlaidLinkTokenRetrieved(linkToken, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<PlaidLinkTokenResponse>> call, Throwable t) {
                if (callback != null) callback.onPlaidLinkTokenRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Sends the caller's AddBankAccountRequest unchanged and reports only the success flag and the
     * message, with no account data.
     */
    public void addBankAccount(AddBankAccountRequest request, final BankAccountAdded callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.addBankAccount(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onBankAccountAdded(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onBankAccountAdded(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Removes a bank account by id. bankAccountId is echoed to the listener on both outcomes so it
     * can drop the matching entry.
     */
    public void removeBankAccount(int bankAccountId, final BankAccountDeleted callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.removeBankAccount(bankAccountId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onBankAccountDeleted(bankAccountId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onBankAccountDeleted(bankAccountId, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Fetches a PayPal account link, taking the href field of AccountLinkResponse in the same way
     * as getPaypalPaymentLink.
     */
    public void getPaypalAccountLink(final PaypalAccountLinkRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<AccountLinkResponse>> call = apiManager.getPaypalAccountLink();
        call.enqueue(new Callback<DataResponse<AccountLinkResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<AccountLinkResponse>> call, Response<DataResponse<AccountLinkResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<AccountLinkResponse> data = getBody(response.body(), response.errorBody());
                    String url = getData(data) != null ? getData(data).href : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaypalAccountLinkRetrieved(url, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<AccountLinkResponse>> call, Throwable t) {
                if (callback != null) callback.onPaypalAccountLinkRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Sends the caller's ConnectPayPalRequest unchanged and reports only the success flag and the
     * message.
     */
    public void connectPaypalAccount(ConnectPayPalRequest request, final PaypalAccountConnected callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.connectPaypalAccount(request);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaypalAccountConnected(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPaypalAccountConnected(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Unlinks a PayPal account by id, echoing paypalId to the listener on success and on failure.
     */
    public void unlinkPaypalAccount(int paypalId, final PaypalAccountUnlinked callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.unlinkPaypalAccount(paypalId);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaypalAccountUnlinked(paypalId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPaypalAccountUnlinked(paypalId, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Unlinks without an id and reports 0 through the same listener method as the id overload, so
     * a listener shared by both sees 0 for calls made through this form.
     */
    public void unlinkPaypalAccount(final PaypalAccountUnlinked callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.unlinkPaypalAccount();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onPaypalAccountUnlinked(0, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onPaypalAccountUnlinked(0, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Makes a PayPal account the default by sending it under the accountId key. This map goes
     * straight to the call without cleanParameters, and paypalId is echoed back on both outcomes.
     */
    public void changeDefaultPaypalAccount(int paypalId, final DefaultPayPalAccountChanged callback) {
        Map<String, Object> params = new HashMap<>();
        params.put("accountId", paypalId);

        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.changeDefaultPaypalAccount(params);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null) callback.onDefaultPayPalAccountChanged(paypalId, success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null) callback.onDefaultPayPalAccountChanged(paypalId, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }
    /**
     * Fetches a Stripe account link, reading the url field of AccountLinkResponse, whereas the
     * PayPal link methods read href.
     */
    public void getStripeAccountLink(final StripeAccountLinkRetrieved callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<DataResponse<AccountLinkResponse>> call = apiManager.getStripeAccountLink();
        call.enqueue(new Callback<DataResponse<AccountLinkResponse>>() {
            @Override
            public void onResponse(Call<DataResponse<AccountLinkResponse>> call, Response<DataResponse<AccountLinkResponse>> response) {
                if (handleResponse(response)) {
                    DataResponse<AccountLinkResponse> data = getBody(response.body(), response.errorBody());
                    String url = getData(data) != null ? getData(data).url : null;
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null)
                        callback.onStripeAccountLinkRetrieved(url, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<AccountLinkResponse>> call, Throwable t) {
                if (callback != null)
                    callback.onStripeAccountLinkRetrieved(null, false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Unlinks the Stripe account with no parameters and reports only the success flag and the
     * message.
     */
    public void unlinkStripeAccount(final StripeAccountUnlinked callback) {
        APIManager apiManager = APIManager.retrofit.create(APIManager.class);
        Call<BaseResponse> call = apiManager.unlinkStripeAccount();
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (handleResponse(response)) {
                    BaseResponse data = getBody(response.body(), response.errorBody());
                    boolean success = isSuccess(data);
                    String message = getMessage(data);

                    if (callback != null)
                        callback.onStripeAccountUnlinked(success, message);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                if (callback != null)
                    callback.onStripeAccountUnlinked(false, DEFAULT_ERROR);
                LogError(TAG, call, t);
            }
        });
    }

}
