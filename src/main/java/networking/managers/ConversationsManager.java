/*
 * Wraps the conversation and chat-message endpoints of the APIManager Retrofit interface, with
 * each request method building one asynchronous call and reporting its outcome to a single
 * listener. Every call follows the same path. It enqueues the request, then in onResponse stops if
 * handleResponse rejects the response. Otherwise it takes the body or the converted error body and
 * passes the data, the success flag and the message from the Manager helpers to the listener. On a
 * transport failure the listener gets null data, false and DEFAULT_ERROR, and the failure goes to
 * LogError; overloads without a campaignId delegate with null.
 */
package networking.managers;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import networking.beans.CampaignHistory;
import networking.beans.ChatMessage;
import networking.beans.Conversation;
import networking.interfaces.CampaignHistoryRetrieved;
import networking.interfaces.ConversationOpened;
import networking.interfaces.ConversationRetrieved;
import networking.interfaces.MessageDeleted;
import networking.interfaces.MessageSent;
import networking.interfaces.MessageUpdated;
import networking.interfaces.MessagesRetrieved;
import networking.queries.SendMessageRequest;
import networking.responses.Base.DataResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Extends Manager for its context, its runtime-class TAG and the response helpers that every
 * callback below relies on; it keeps no state of its own.
 */
public class ConversationsManager extends Manager {
    public ConversationsManager(Context context) {
        super(context);
    }

    /**
     * Short form without a campaign; delegates with a null campaignId, which is then left out of
     * the parameters.
     */
    public void getConversationMessages(int conversationId, String senderType, int senderId, MessagesRetrieved listener) {
        getConversationMessages(conversationId, senderType, senderId, null, listener);
    }

    /**
     * Sends type and id as request parameters and adds campaignId only when one is given.
     * cleanParameters then drops a null senderType, so type null with id 7 sends just id 7.
     */
    public void getConversationMessages(int conversationId, String senderType, int senderId, Integer campaignId, MessagesRetrieved listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("type", senderType);
        params.put("id", senderId);

        if (campaignId != null) {
            params.put("campaignId", campaignId);
        }

        params = cleanParameters(params);

        // Retrofit builds a fresh APIManager implementation on each call; enqueue returns at once
        // and the outcome arrives in exactly one of the two callbacks below.
        APIManager.retrofit.create(APIManager.class).getConversationMessages(conversationId, params).enqueue(new Callback<DataResponse<ArrayList<ChatMessage>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<ChatMessage>>> call, Response<DataResponse<ArrayList<ChatMessage>>> response) {

                // An unauthorized code makes handleResponse call Util.logout and return false, so
                // the listener receives no callback at all for this request.
                if (!handleResponse(response)) {
                    return;
                }

                // A non-2xx response has a null body, so the error body is converted into a
                // DataResponse instead. If that conversion fails this is null, and the helpers
                // below then yield null messages, success false and DEFAULT_ERROR.
                DataResponse<ArrayList<ChatMessage>> data = getBody(response.body(), response.errorBody());

                ArrayList<ChatMessage> messages = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                // Walks backward so a removal never shifts an element not yet checked. For [a,
                // null, null, b] it checks index 3, removes 2, removes 1 and keeps 0, leaving [a,
                // b]; a forward loop would step over the second null.
                if (messages != null) {
                    for (int i = messages.size() - 1; i >= 0; i--) {
                        if (messages.get(i) == null) {
                            messages.remove(i);
                        }
                    }
                }

                // The listener is optional; with null the request still runs, and only the failure
                // path leaves a trace through LogError.
                if (listener != null) {
                    listener.onMessagesRetrieved(messages, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<ChatMessage>>> call, Throwable t) {
                // Network and conversion failures always report null data and success false with
                // the fixed DEFAULT_ERROR text, never a server message.
                if (listener != null) {
                    listener.onMessagesRetrieved(null, false, DEFAULT_ERROR);
                }
                // TAG here is the inherited instance field, so the log carries the full runtime
                // class name.
                LogError(TAG, call, t);
            }
        });
    }

    public void sendMessage(int conversationId, SendMessageRequest request, MessageSent listener) {
        sendMessage(conversationId, request, null, listener);
    }

    /**
     * campaignId goes to the endpoint as is, null included, unlike getConversationMessages, which
     * leaves it out of its parameter map when null.
     */
    public void sendMessage(int conversationId, SendMessageRequest request, Integer campaignId, MessageSent listener) {
        APIManager.retrofit.create(APIManager.class).sendConversationMessage(conversationId, request, campaignId).enqueue(new Callback<DataResponse<ChatMessage>>() {
            @Override
            public void onResponse(Call<DataResponse<ChatMessage>> call, Response<DataResponse<ChatMessage>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                // For an error status the listener still gets a callback, with whatever success
                // and message the converted error body holds.
                DataResponse<ChatMessage> data = getBody(response.body(), response.errorBody());

                ChatMessage chatMessage = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onMessageSent(chatMessage, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ChatMessage>> call, Throwable t) {
                if (listener != null) {
                    listener.onMessageSent(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * The new text goes under content. A null newMessage is removed by cleanParameters, so the map
     * sent is then empty.
     */
    public void editMessage(int messageId, String newMessage, MessageUpdated listener) {
        Map<String, Object> params = new HashMap<>();
        params.put("content", newMessage);
        params = cleanParameters(params);

        APIManager.retrofit.create(APIManager.class).editMessage(messageId, params).enqueue(new Callback<DataResponse<ChatMessage>>() {
            @Override
            public void onResponse(Call<DataResponse<ChatMessage>> call, Response<DataResponse<ChatMessage>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<ChatMessage> data = getBody(response.body(), response.errorBody());

                ChatMessage chatMessage = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onMessageUpdated(chatMessage, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ChatMessage>> call, Throwable t) {
                if (listener != null) {
                    listener.onMessageUpdated(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * The listener gets the ChatMessage returned in the delete response, which may be null even
     * when success is true if the server sends no data.
     */
    public void deleteMessage(int messageId, MessageDeleted listener) {
        APIManager.retrofit.create(APIManager.class).deleteMessage(messageId).enqueue(new Callback<DataResponse<ChatMessage>>() {
            @Override
            public void onResponse(Call<DataResponse<ChatMessage>> call, Response<DataResponse<ChatMessage>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<ChatMessage> data = getBody(response.body(), response.errorBody());

                ChatMessage chatMessage = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onMessageDeleted(chatMessage, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ChatMessage>> call, Throwable t) {
                if (listener != null) {
                    listener.onMessageDeleted(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Reports through ConversationOpened just like the two company variants below, so one listener
     * type can serve all three ways of opening a conversation.
     */
    public void openConversationBetweenUser(int userId, ConversationOpened listener) {
        APIManager.retrofit.create(APIManager.class).openConversationBetweenUser(userId).enqueue(new Callback<DataResponse<Conversation>>() {
            @Override
            public void onResponse(Call<DataResponse<Conversation>> call, Response<DataResponse<Conversation>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<Conversation> data = getBody(response.body(), response.errorBody());

                Conversation conversation = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onConversationOpened(conversation, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Conversation>> call, Throwable t) {
                if (listener != null) {
                    listener.onConversationOpened(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Short form without a campaign; delegates with a null campaignId.
     */
    public void openConversationBetweenCompany(int companyId, ConversationOpened listener) {
        openConversationBetweenCompany(companyId, null, listener);
    }

    /**
     * Passes campaignId straight to the endpoint, null when reached through the two-argument
     * overload.
     */
    public void openConversationBetweenCompany(int companyId, Integer campaignId, ConversationOpened listener) {
        APIManager.retrofit.create(APIManager.class).openConversationBetweenCompany(companyId, campaignId).enqueue(new Callback<DataResponse<Conversation>>() {
            @Override
            public void onResponse(Call<DataResponse<Conversation>> call, Response<DataResponse<Conversation>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<Conversation> data = getBody(response.body(), response.errorBody());

                Conversation conversation = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onConversationOpened(conversation, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Conversation>> call, Throwable t) {
                if (listener != null) {
                    listener.onConversationOpened(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Both ids and the optional campaignId go to the endpoint unchanged; there is no overload
     * without campaignId here, so callers pass null themselves.
     */
    public void openConversationBetweenCompanyAndUser(int companyId, int userId, Integer campaignId, ConversationOpened listener) {
        APIManager.retrofit.create(APIManager.class).openConversationBetweenCompanyAndUser(companyId, userId, campaignId).enqueue(new Callback<DataResponse<Conversation>>() {
            @Override
            public void onResponse(Call<DataResponse<Conversation>> call, Response<DataResponse<Conversation>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<Conversation> data = getBody(response.body(), response.errorBody());

                Conversation conversation = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onConversationOpened(conversation, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Conversation>> call, Throwable t) {
                if (listener != null) {
                    listener.onConversationOpened(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Short form without a campaign; delegates with null, which selects the plain endpoint.
     */
    public void getConversation(int conversationId, ConversationRetrieved listener) {
        getConversation(conversationId, null, listener);
    }

    /**
     * Picks the endpoint overload by campaignId: with one, the campaign-scoped variant; with null,
     * the single-argument one, so no null campaign value reaches the endpoint.
     */
    public void getConversation(int conversationId, Integer campaignId, ConversationRetrieved listener) {
        Call<DataResponse<Conversation>> request;

        APIManager manager = APIManager.retrofit.create(APIManager.class);

        if (campaignId != null) {
            request = manager.getConversation(conversationId, campaignId);
        } else {
            request = manager.getConversation(conversationId);
        }

        request.enqueue(new Callback<DataResponse<Conversation>>() {
            @Override
            public void onResponse(Call<DataResponse<Conversation>> call, Response<DataResponse<Conversation>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<Conversation> data = getBody(response.body(), response.errorBody());

                Conversation conversation = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onConversationRetrieved(conversation, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<Conversation>> call, Throwable t) {
                if (listener != null) {
                    listener.onConversationRetrieved(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

    /**
     * Unlike getConversationMessages, null entries in the returned history list are passed to the
     * listener as they are.
     */
    public void getCampaignHistory(int companyId, int userId, CampaignHistoryRetrieved listener) {
        APIManager.retrofit.create(APIManager.class).getCampaignHistory(companyId, userId).enqueue(new Callback<DataResponse<ArrayList<CampaignHistory>>>() {
            @Override
            public void onResponse(Call<DataResponse<ArrayList<CampaignHistory>>> call, Response<DataResponse<ArrayList<CampaignHistory>>> response) {

                if (!handleResponse(response)) {
                    return;
                }

                DataResponse<ArrayList<CampaignHistory>> data = getBody(response.body(), response.errorBody());

                ArrayList<CampaignHistory> history = getData(data);
                boolean success = isSuccess(data);
                String message = getMessage(data);

                if (listener != null) {
                    listener.onCampaignHistoryRetrieved(history, success, message);
                }
            }

            @Override
            public void onFailure(Call<DataResponse<ArrayList<CampaignHistory>>> call, Throwable t) {
                if (listener != null) {
                    listener.onCampaignHistoryRetrieved(null, false, DEFAULT_ERROR);
                }
                LogError(TAG, call, t);
            }
        });
    }

}
