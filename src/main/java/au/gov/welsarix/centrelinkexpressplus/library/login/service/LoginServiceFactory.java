package au.gov.welsarix.centrelinkexpressplus.library.login.service;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import app.shared.feature.base.config.environment.EnvironmentConfig;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.CredentialsModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResponse;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.LoginResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.PinModel;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUp;
import au.gov.welsarix.centrelinkexpressplus.library.login.model.SignUpResult;
import au.gov.welsarix.centrelinkexpressplus.library.login.requests.ResultEnum;
import au.gov.welsarix.elvinor.common.preferences.PreferencesEnum;
import au.gov.welsarix.elvinor.expressplus.libs.common.utils.AccountSession;
import au.gov.welsarix.elvinor.expressplus.libs.network.HttpConnectionManager;

import bolts.Task;

public class LoginServiceFactory {

    private static final String SERVICE = "/login/";

    public static LoginService getLoginService() {
        return new LoginService() {
            /** A CORRECT sign-up makes its CRN this device's customer. */
            @Override
            public Task<SignUpResult> signUp(final SignUp signUp) {
                return Task.callInBackground(() -> {
                    String crn = signUp.getCrn().toString();
                    JSONObject answer = post("signup", new JSONObject().put("crn", crn).put("password", signUp.getPassword().getValue()));
                    ResultEnum status = ResultEnum.valueOf(answer.getString("status"));
                    if (status == ResultEnum.CORRECT) {
                        AccountSession.getInstance().setCrn(crn);
                    }
                    return new SignUpResult(status, questions(answer), answer.optString("message", ""));
                });
            }

            @Override
            public Task<LoginResult> verifyCredentials(final CredentialsModel credentials) {
                return Task.callInBackground(() -> {
                    JSONObject answer = post("verify", new JSONObject().put("crn", AccountSession.getInstance().getCrn())
                            .put("answers", new JSONObject(credentials.getAnswers())));
                    return new LoginResult(ResultEnum.valueOf(answer.getString("status")), questions(answer), answer.optString("message", ""));
                });
            }

            /** Posts the customer's CRN and PIN; a returned token becomes the session's auth token. */
            @Override
            public Task<LoginResponse> logon(final PinModel pin) {
                return Task.callInBackground(() -> {
                    AccountSession session = AccountSession.getInstance();
                    JSONObject answer = post("logon", new JSONObject().put("crn", session.getCrn()).put("pin", pin.getPin()));
                    String token = answer.has("token") ? answer.getString("token") : null;
                    if (token != null) {
                        session.preferences.setString(PreferencesEnum.AUTH_TOKEN, token);
                    }
                    return new LoginResponse(token, answer.optString("message", ""));
                });
            }

            /** Ends the session's token at the backend. */
            @Override
            public void signOut() {
                final String token = AccountSession.getInstance().getAuthToken();
                Task.callInBackground(() -> post("signout", new JSONObject().put("token", token)));
            }
        };
    }

    private static JSONObject post(String call, JSONObject body) throws Exception {
        return new JSONObject(new HttpConnectionManager().postJsonNoAuth(
                EnvironmentConfig.getInstance().getBaseUrl() + SERVICE + call, body.toString(), new HashMap<>())
                .getResponseAsString());
    }

    private static ArrayList<String> questions(JSONObject answer) throws Exception {
        ArrayList<String> questions = new ArrayList<>();
        JSONArray array = answer.optJSONArray("secretQuestions");
        for (int i = 0; array != null && i < array.length(); i++) {
            questions.add(array.getString(i));
        }
        return questions;
    }
}
