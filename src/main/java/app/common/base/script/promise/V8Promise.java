package app.common.base.script.promise;

import au.gov.welsarix.scriptcommon.lib.DhsJsPromise;
import au.gov.welsarix.scriptv8.lib.V8DhsScriptExtensions;

import bolts.Task;

import com.eclipsesource.v8.V8Array;
import com.eclipsesource.v8.V8Function;
import com.eclipsesource.v8.utils.V8ObjectUtils;

import java.util.Arrays;

/**
 * A script promise made by V8DhsScriptExtensions. resolve and reject call the script's resolve or
 * reject function with the given arguments, queued on the extension's script thread.
 */
public class V8Promise extends DhsJsPromise {

    private final V8DhsScriptExtensions scriptExtensions;

    public V8Promise(V8DhsScriptExtensions scriptExtensions, Object resolve, Object reject) {
        super(resolve, reject);
        this.scriptExtensions = scriptExtensions;
    }

    @Override
    public void resolve(Object... args) {
        call(resolve, args);
    }

    @Override
    public void reject(Object... args) {
        call(reject, args);
    }

    private void call(final Object function, final Object[] args) {
        Task.call(() -> {
            V8Array parameters = V8ObjectUtils.toV8Array(scriptExtensions.getV8runtime(), Arrays.asList(args));
            try {
                ((V8Function) function).call(null, parameters);
            } finally {
                parameters.release();
            }
            return null;
        }, scriptExtensions.getExecutorService());
    }
}
