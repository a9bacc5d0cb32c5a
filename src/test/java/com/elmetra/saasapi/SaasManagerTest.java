package com.elmetra.saasapi;

import static com.elmetra.saasapi.SaasBackend.backend;
import static com.elmetra.saasapi.SaasBackend.call;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.elmetra.saasapi.SaasBackend.Result;
import com.elmetra.saasapi.base.LocaleLiveData;
import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.DataMapResponse;
import com.elmetra.saasapi.base.rx.DataObserver;
import com.elmetra.saasapi.base.token.TokenHolder;
import com.elmetra.saasapi.bean.ProductUpdateModel;
import com.elmetra.saasapi.bean.Recommend;
import com.elmetra.saasapi.bean.Upgrade;
import com.elmetra.saasapi.bean.enu.AppCallbackType;
import com.elmetra.saasapi.bean.enu.RsType;
import com.elmetra.saasapi.bean.enu.SearchType;
import com.elmetra.saasapi.bean.enu.VideoType;
import com.google.gson.JsonElement;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Each job of the SaaS client through SaasManager as the app starts it (PlayerApplication.onCreate),
 * against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SaasManagerTest {

    private SaasManager saas;

    @BeforeClass
    public static void startBackend() throws IOException {
        SaasBackend.start();
    }

    @AfterClass
    public static void stopBackend() {
        SaasBackend.stop();
    }

    @Before
    public void setUp() {
        // The same singleton is returned on every call; only the reference is refreshed.
        saas = SaasManager.getInstance();
    }

    private static List<String> ids(Object data) {
        List<String> ids = new ArrayList<>();
        // Reads ids from the JSON form, so any bean list with an "id" field works; data that is
        // not a JSON array fails here.
        for (JsonElement item : SaasBackend.json(data).getAsJsonArray()) {
            ids.add(item.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static List<String> list(String... ids) {
        return java.util.Arrays.asList(ids);
    }

    @Test
    public void deviceAndUserTokensAreFetchedAndFetchedAgainWhenTheServerRejectsThem() {
        // Both tokens are cleared, so the first call below has to fetch each of them.
        TokenHolder.getInstance().clearToken();
        TokenHolder.getInstance().clearUserToken();
        int signs = backend.hits("/auth-api/api/v1/auth/deviceSign");
        int logins = backend.hits("/user/device/login");

        assertEquals(2, ((List<?>) call(saas.getColumn()).data).size());
        String token = TokenHolder.getInstance().getToken();
        String userToken = TokenHolder.getInstance().getUserToken();
        assertTrue(token.startsWith("dt-") && userToken.startsWith("ut-"));
        assertEquals(signs + 1, backend.hits("/auth-api/api/v1/auth/deviceSign"));
        assertEquals(logins + 1, backend.hits("/user/device/login"));

        // After revocation the call still returns data, with a new token and exactly one more
        // deviceSign hit: the rejected token is fetched again once and the call goes through.
        backend.revokeDeviceTokens();
        assertNotNull(call(saas.getColumn()).data);
        assertNotEquals(token, TokenHolder.getInstance().getToken());
        assertEquals(signs + 2, backend.hits("/auth-api/api/v1/auth/deviceSign"));

        backend.revokeUserTokens();
        assertNotNull(call(saas.getColumn()).data);
        assertNotEquals(userToken, TokenHolder.getInstance().getUserToken());
        assertEquals(logins + 2, backend.hits("/user/device/login"));

        // an account login, then its refresh replaces the token
        Result<?> login = call(saas.getUserToken("viewer@example.com", "s3cret", "app"));
        // Read right after the login, so it is the account's token that the refresh below must
        // replace.
        String accountToken = TokenHolder.getInstance().getUserToken();
        assertNotNull(login.data);
        assertNotNull(call(saas.refreshUserToken(accountToken)).data);
        assertNotEquals(accountToken, TokenHolder.getInstance().getUserToken());
    }

    @Test
    public void clientUpgradeAnswersTheNewestReleaseOfThePackageAndChannel() throws IOException {
        String pkg = RuntimeEnvironment.getApplication().getPackageName();
        // Traced by the cases below: with current version 1 on channel 1 the answer is 3; on
        // channel 2 it is 9; at current version 3 there is nothing newer, which gives
        // DATA_NULL_ERROR.
        Upgrade upgrade = call(saas.checkClientUpgrade(pkg, "1", "1")).data;
        assertEquals("3", upgrade.getNewVersionNum());
        assertEquals("1.2.0", upgrade.getNewVersionName());
        assertTrue(upgrade.isForce());
        try (InputStream in = new URL(upgrade.getDownloadUrl()).openStream()) {
            assertArrayEquals(backend.file("dms-1.2.0.apk"), in.readAllBytes());
        }
        assertEquals("9", call(saas.checkClientUpgrade(pkg, "1", "2")).data.getNewVersionNum());
        assertEquals(ErrorType.DATA_NULL_ERROR, call(saas.checkClientUpgrade(pkg, "3", "1")).error);
    }

    @Test
    public void storeContentIsServedByIdCategoryAndPage() {
        assertEquals(list("cc-1", "cc-2"), ids(call(saas.getBanner()).data));
        assertEquals(list("cc-3", "cc-4"), ids(call(saas.getColumnContent("col-picks,col-films")).data));
        // json() is used where only one field matters, without going through the bean's getters.
        assertEquals("Weather", call(saas.getAppDetail("app-weather")).json().getAsJsonObject().get("name").getAsString());
        assertEquals("app-files", call(saas.getAppDetailByPkg("com.example.files")).json().getAsJsonObject().get("id").getAsString());
        assertEquals(list("app-player", "app-music", "app-radio"),
                ids(call(saas.getAppCategoryDetail("cat-media")).json().getAsJsonObject().get("apps")));
        assertEquals("MOVIE", call(saas.getVideoDetail("v-peaks")).json().getAsJsonObject().get("type").getAsString());

        // Page 1 with size 2 returns the first two of the category's 5 videos, and the total still
        // counts all 5.
        JsonElement page = call(saas.getVideoCategoryDetail(RsType.VIDEO_STANDARD_CATEGORY, "vc-nature", 1, 2)).json();
        assertEquals(5, page.getAsJsonObject().get("total").getAsInt());
        assertEquals(list("v-peaks", "v-forest"), ids(page.getAsJsonObject().get("videos")));
        assertEquals(list("n-1"), ids(call(saas.getNotification()).data));
    }

    @Test
    public void searchFiltersByTypeAndKeywordAndFeedsHotWordsAndRecommendations() {
        assertEquals(list("v-ocean"), ids(call(saas.search(SearchType.MOVIE, "ocean", 10)).data));
        // "OCEAN" matches like "ocean", and adding SHORTVIDEO to the types brings in v-reef.
        assertEquals(list("v-ocean", "v-reef"),
                ids(call(saas.search(new SearchType[]{SearchType.MOVIE, SearchType.SHORTVIDEO}, "OCEAN", 10)).data));
        assertEquals(list("app-player"), ids(call(saas.gptSearch("{\"keyword\":\"ocean\",\"types\":[\"APP\"]}")).data));
        // Four more searches for "desert" put it first among the hot words, with the limit of 2
        // leaving only "mountain" after it.
        for (int i = 0; i < 4; i++) {
            call(saas.search(SearchType.MOVIE, "desert", 10));
        }
        assertEquals(list("desert", "mountain"), call(saas.searchHotwords(new SearchType[]{SearchType.MOVIE}, 2)).data);

        // the other apps of the category (most used first), then short videos before movies
        assertEquals(new HashSet<>(list("app-music", "app-radio")),
                new HashSet<>(ids(call(saas.getRecommendApp(5, "app-player")).data)));
        List<Recommend> videos = call(saas.getRecommendVideos(1)).data;
        assertEquals(2, videos.size());
        assertEquals("VIDEO", videos.get(0).getRealValue().getRealObjectType().name());
        assertEquals("MOVIE", videos.get(1).getRealValue().getRealObjectType().name());
    }

    @Test
    public void statisticsAndBehaviourChangeWhatIsRecommended() {
        // Two views make v-desert the top MOVIE recommendation and set its view count to 2.
        call(saas.addVideoViewStatistics("v-desert", VideoType.MOVIE));
        call(saas.addVideoViewStatistics("v-desert", VideoType.MOVIE));
        assertEquals(list("v-desert"), ids(call(saas.getRecommendVideo(VideoType.MOVIE, 1)).data));
        assertEquals(2, call(saas.getVideoDetail("v-desert")).json().getAsJsonObject().get("views").getAsInt());

        // The same VIEW of the radio app is recorded both singly and through the sync batch, after
        // which it is the one app recommended.
        call(saas.recordBehavior("VIEW", "APP", "com.example.radio", 1000L, true, null, "launcher"));
        call(saas.recordBehaviorSync("[{\"action\":\"VIEW\",\"dataValue\":\"com.example.radio\"}]"));
        assertEquals(list("app-radio"), ids(call(saas.getRecommendApp(1, "media")).data));
    }

    @Test
    public void upgradeAndSilentListsFollowTheInstallCallbacksAndTheListedAppDownloads() throws IOException {
        assertEquals(list("app-player"), ids(upgrades(call(saas.getAppUpgradeList("com.example.player:3_com.example.music:2", false)).data)));
        try (InputStream in = new URL(saas.getAppDownloadUrl("app-player")).openStream()) {
            assertArrayEquals(backend.file("player-5.apk"), in.readAllBytes());
        }
        // With true, both listed packages come back.
        assertEquals(2, ((List<?>) call(saas.getAppUpgradeList("com.example.player:3_com.example.music:2", true)).data).size());
        assertEquals(1, call(saas.getAppSilent()).data.size());
        assertEquals(2, call(saas.getAppSilentCheck(false)).data.size());

        // An INSTALL callback for the files app at version 4 shrinks the silent-check list from 2
        // entries to 1.
        call(saas.appCallback(AppCallbackType.INSTALL, "File Manager", "com.example.files", "4"));
        assertEquals(1, call(saas.getAppSilentCheck(false)).data.size());
        call(saas.appCallback(AppCallbackType.INSTALL, "Ocean Player", "com.example.player", "5"));
        // An empty package list gives DATA_LIST_NULL_ERROR rather than an empty list.
        assertEquals(ErrorType.DATA_LIST_NULL_ERROR, call(saas.getAppUpgradeList("", false)).error);
    }

    private static List<JsonElement> upgrades(Object data) {
        List<JsonElement> items = new ArrayList<>();
        for (JsonElement item : SaasBackend.json(data).getAsJsonArray()) {
            // Copies vsId into id, so that ids can read upgrade items like any other list.
            item.getAsJsonObject().add("id", item.getAsJsonObject().get("vsId"));
            items.add(item);
        }
        return items;
    }

    @Test
    public void otaAndVoiceAndAlexaConfigsComeFromTheProductsEntries() {
        ProductUpdateModel[] ota = new ProductUpdateModel[1];
        // checkAppUpdate takes the observer itself rather than returning an Observable, so the
        // result goes into an array slot that the wait polls.
        saas.checkAppUpdate("5", new DataObserver<ProductUpdateModel>() {
            @Override
            public void onSuccess(ProductUpdateModel data, String timestamp) {
                ota[0] = data;
            }
        });
        SaasBackend.waitFor(() -> ota[0] != null);
        assertEquals(7, ota[0].getVersionNum());

        DataMapResponse<?>[] alexa = new DataMapResponse<?>[1];
        // The Alexa config comes as a DataMapResponse, not a BaseResponse, so it is subscribed
        // directly and its dataMap is read as JSON.
        saas.checkAlexaConfigUpdate().subscribe(response -> alexa[0] = response);
        SaasBackend.waitFor(() -> alexa[0] != null);
        assertEquals("amzn-client-1", SaasBackend.json(alexa[0]).getAsJsonObject().getAsJsonObject("dataMap")
                .get("clientId").getAsString());

        assertEquals("pp-tv", call(saas.getVoiceConfig()).data.getProductId());
        assertEquals("asr-key-1", call(saas.getVoiceKey()).data.getAsrAccessKey());
    }

    @Test
    public void skillSubscriptionsAndVoiceSettingsAreKeptForTheUser() {
        // Page 1 with size 2 gives the first two skills.
        assertEquals(list("sk-news", "sk-timer"), ids(call(saas.getSkillList(1, 2)).data));
        call(saas.subscribeSkill("sk-news"));
        call(saas.disableSkill("sk-news"));
        // A disabled skill stays in the user's list, and its detail reports enabled as false.
        assertEquals(list("sk-news"), ids(call(saas.getMySkillList()).data));
        assertEquals("false", call(saas.getSkillDetail("sk-news")).json().getAsJsonObject().get("enabled").getAsString());
        call(saas.unsubscribeSkill("sk-news"));
        // Once unsubscribed the list is empty, which the client reports as DATA_LIST_NULL_ERROR.
        assertEquals(ErrorType.DATA_LIST_NULL_ERROR, call(saas.getMySkillList(0, 5)).error);

        call(saas.saveVoiceSetting("de-DE", "en-US", "male-2"));
        assertEquals("male-2", call(saas.getVoiceSetting()).json().getAsJsonObject().get("timbre").getAsString());

        Object[] script = new Object[1];
        saas.getSkillScript(backend.baseUrl() + "api/skill/script/sk-timer", "r-1", "5").subscribe(s -> script[0] = s);
        SaasBackend.waitFor(() -> script[0] != null);
        assertEquals("timer(5)", SaasBackend.json(script[0]).getAsJsonObject().get("script").getAsString());
    }

    @Test
    public void chatAnswersInOneConversationAndPlannerFindsTheSkill() {
        JsonElement talk = call(saas.chatTalk("How do I cast a photo?", false)).json();
        assertEquals("Open the Home tab and pick your TV.", talk.getAsJsonObject().get("answer").getAsString());
        String chatId = call(saas.chatStart("en-US", false)).data.getChatId();
        // Starting again with the second argument true returns the same chat id as the first
        // start.
        assertEquals(chatId, call(saas.chatStart("en-US", true)).data.getChatId());

        assertEquals("sk-weather", call(saas.directSkill("will it rain today")).json().getAsJsonObject().get("skillId").getAsString());
    }

    @Test
    public void aLocaleChangeClearsTheDeviceTokenAndTimestamps() throws Exception {
        // Robolectric gives each test a new Application in the same process: drop the locale
        // LiveData left from an earlier test's Application, and the manager's note that it
        // observes one, so that onCreate's init registers anew as in a new process
        Field single = LocaleLiveData.class.getDeclaredField("localeLiveData");
        single.setAccessible(true);
        single.set(null, null);
        Field registered = SaasManager.class.getDeclaredField("localeObserverRegistered");
        registered.setAccessible(true);
        registered.set(SaasManager.getInstance(), false);
        Application app = RuntimeEnvironment.getApplication();
        // onCreate runs the app's init again, which now registers a new locale observer because
        // the fields above were reset.
        app.onCreate();
        call(saas.getColumn());
        SharedPreferences stamps = app.getSharedPreferences("SP_TIMESTAMP", Context.MODE_PRIVATE);
        // commit writes the entry before the broadcast, so an empty store afterwards shows that
        // the locale change cleared it.
        stamps.edit().putLong("column", 1L).commit();

        app.sendBroadcast(new Intent(Intent.ACTION_LOCALE_CHANGED));
        // The device token becoming null is the sign that the locale handling has run, since the
        // broadcast is handled asynchronously.
        SaasBackend.waitFor(() -> TokenHolder.getInstance().getToken() == null);
        assertTrue(stamps.getAll().isEmpty());
        assertNull(TokenHolder.getInstance().getToken());
    }
}
