/*
 * Sends chat requests that carry the device MAC and no token wrapper. A caller can start a chat
 * and then talk using the returned chat id, or use the one-step chatTalk overloads, which start a
 * chat and feed its chat id into the talk request. Each public method adds RetryFunction and then
 * the RxUtil.ioToMain transformer.
 */
package com.elmetra.saasapi.repo;

import com.elmetra.saasapi.SaasManager;
import com.elmetra.saasapi.api.ChatApi;
import com.elmetra.saasapi.base.OrrClient;
import com.elmetra.saasapi.base.rx.BaseFunction;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.base.rx.RetryFunction;
import com.elmetra.saasapi.bean.ChatStart;
import com.elmetra.saasapi.bean.ChatTalk;
import com.elmetra.saasapi.util.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;

public class ChatRepo extends AuthRepo {

    private final ChatApi chatApi;

    public ChatRepo(SaasManager.SaasConfig config, OrrClient client) {
        super(config, client);
        chatApi = client.getApi(ChatApi.class);
    }

    public Observable<BaseResponse<ChatStart>> chatStart(String id, boolean research) {

        return chatStartInternal(id, research)
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());

    }

    private Observable<BaseResponse<ChatStart>> chatStartInternal(String id, boolean research) {
        // The research flag is sent as the string "true" or "false".
        return chatApi.chatStart(getMac(), id, research ? "true" : "false");

    }

    /**
     * Talks in a chat that already exists, using the chat id from an earlier chatStart.
     */
    public Observable<BaseResponse<ChatTalk>> chatTalk(String chatId, String text) {
        return chatTalkInternal(chatId, text)
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }

    private Observable<BaseResponse<ChatTalk>> chatTalkInternal(String chatId, String text) {
        // The third argument is always null in these calls.
        return chatApi.chatTalk(chatId, text, null);
    }

    /**
     * The start id is the language and country codes joined by a hyphen; "en" and "US" give
     * "en-US".
     */
    public Observable<BaseResponse<ChatTalk>> chatTalk(String text, boolean research) {
        return chatTalk(text, getLangCode() + "-" + getCountryCode(), research);
    }

    /**
     * Here id is the start id for chatStart, not a chat id; the chat id comes from the start
     * response.
     */
    public Observable<BaseResponse<ChatTalk>> chatTalk(String text, String id, boolean research) {
        return chatStartInternal(id, research)
                .flatMap(new BaseFunction<ChatStart, ChatTalk>() {
                    @Override
                    public ObservableSource<BaseResponse<ChatTalk>> applyFinal(ChatStart chatStart) {
                        // Calls the public two-string chatTalk, so this inner request has its own
                        // retry and thread transform inside the outer flatMap.
                        return ChatRepo.this.chatTalk(chatStart.getChatId(), text);
                    }
                })
                .retryWhen(new RetryFunction())
                .compose(RxUtil.ioToMain());
    }

}
