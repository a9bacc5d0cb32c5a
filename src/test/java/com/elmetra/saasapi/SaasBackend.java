package com.elmetra.saasapi;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.elmetra.saasapi.base.error.ErrorType;
import com.elmetra.saasapi.base.rx.BaseObserver;
import com.elmetra.saasapi.base.rx.BaseResponse;
import com.elmetra.saasapi.util.ConfigUtil;
import com.elmetra.stub.backend.BackendStandIn;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/**
 * Test helper: the backend stand-in on 127.0.0.1, the app's hosts pointed at it, and a wait for
 * the result of one SaasManager call. Retry delays run on a test clock that the wait moves on.
 */
final class SaasBackend {

    static BackendStandIn backend;
    private static final TestScheduler CLOCK = new TestScheduler();

    /** Starts the stand-in with the app's access and secret keys (ServerApplication's). */
    static void start() throws IOException {
        backend = new BackendStandIn("YOUR_ACCESS_KEY", "YOUR_SECRET_KEY", BackendStandIn.DEFAULT_SEED);
        System.setProperty(ConfigUtil.BACKEND_PROPERTY, backend.start(0));
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> CLOCK);
    }

    static void stop() {
        backend.stop();
        System.clearProperty(ConfigUtil.BACKEND_PROPERTY);
        RxJavaPlugins.reset();
    }

    static final class Result<T> {
        T data;
        ErrorType error;
        String message;
        boolean done;

        JsonElement json() {
            return SaasBackend.json(data);
        }
    }

    /** A bean as JSON (through text: Recommend's raw-string adapter writes to text only). */
    static JsonElement json(Object bean) {
        return JsonParser.parseString(new Gson().toJson(bean));
    }

    /** Subscribes the code's own BaseObserver and waits (main looper idled) for its answer. */
    static <T> Result<T> call(Observable<BaseResponse<T>> observable) {
        Result<T> result = new Result<>();
        observable.subscribe(new BaseObserver<T>() {
            @Override
            public void onSuccess(T data, String timestamp) {
                result.data = data;
                result.done = true;
            }

            @Override
            public void onFail(ErrorType errorType, String message) {
                result.error = errorType;
                result.message = message;
                result.done = true;
            }
        });
        waitFor(() -> result.done);
        return result;
    }

    static void waitFor(java.util.function.BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            CLOCK.advanceTimeBy(1, TimeUnit.SECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("no answer in time", condition.getAsBoolean());
    }

    private SaasBackend() {
    }
}
