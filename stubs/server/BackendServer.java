package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the backend the app calls (SAP OData services under the base URL and the portal's
 * letters pages). It listens on 127.0.0.1, keeps its data in memory, seeded from
 * stubs/server/backend-data.json (or the file named by the system property backend.data), and
 * answers each call from that data: profile sections, benefits, cards, customer context,
 * deduction info and claim grant outcomes by GSK; the task engine's tasks by CRN, whose status an update sets; the signed-in
 * customer's own and nominee letters; a letter as a PDF (which marks it read); the letters contact
 * channel, which an update replaces; the office locator's offices and data versions, and its
 * organisation (merchant) search by postcode or distance; the app's remote config by app version.
 *
 * Start it with {@code BackendServer.start(port)} (0 picks a free port) and point the app at
 * {@link #getBaseUrl()} through the system property backend.baseUrl, which start() sets.
 */
public final class BackendServer {

    public static final String DATA_PROPERTY = "backend.data";
    public static final String BASE_URL_PROPERTY = "backend.baseUrl";
    private static final String DEFAULT_DATA = "stubs/server/backend-data.json";
    private static final String ODATA = "/sap/opu/odata/sap/";
    private static final String LETTERS = "/wps/PA_menu/ViewOnlineLetter";
    private static final String OFFICE_LOCATOR = "ZGEN_OFFICE_LOCATOR_SRV";
    private static final String ORGANISATIONS = "/locator/organisations";
    private static final String REMOTE_CONFIG = "Z_REMOTE_CONFIG_SRV";
    /** The stand-in sign-in: myGov's page, the portal menu page, the ISAM user data and the portal logout. */
    private static final String MYGOV = "/mygov/";
    private static final String PORTAL_MENU = "/wps/myportal/mobile/menu";
    private static final String USER_DATA = "/sso/getUserData";
    private static final String LOGOUT = "/mobile/logout";
    private static final String PAYMENT_PAGE = "/ipp/";
    private static final String SESSION_COOKIE = "PD-S-SESSION-ID";
    /** The GSK the app sends where it means "the signed-in customer". */
    private static final String APP_GSK = "AndroidGSK";

    private static final Pattern ODATA_CALL =
            Pattern.compile("^" + Pattern.quote(ODATA) + "([A-Z0-9_]+)(?:;v=\\d+)?/([A-Za-z]+)(?:\\(([^)]*)\\))?/?$");
    private static final Pattern KEY = Pattern.compile("(\\w+)='([^']*)'");

    private final HttpServer http;
    private final JsonObject data;
    private int receiptCounter = 7000;
    private final java.util.Map<String, JsonObject> paymentSessions = new java.util.HashMap<>();
    private final DocumentLodgement lodgement;
    private final PaymentDestinations paymentDestinations;
    private final MoneyYouOwe moneyYouOwe;
    private final Advances advances;
    private final IncomeManagement incomeManagement;
    private final PinSignIn pinSignIn;
    private final NonLodgement nonLodgement;
    private final IncomeEstimate incomeEstimate;
    private final EmploymentStatus employmentStatus;
    private final VirtualAssistant virtualAssistant;
    /** Portal sessions: session cookie value -> the signed-in customer's GSK. */
    private final java.util.Map<String, String> sessions = new java.util.HashMap<>();

    private BackendServer(HttpServer http, JsonObject data) {
        this.http = http;
        this.data = data;
        this.paymentDestinations = new PaymentDestinations(data);
        this.moneyYouOwe = new MoneyYouOwe(data);
        this.advances = new Advances(data);
        this.incomeManagement = new IncomeManagement(data);
        this.nonLodgement = new NonLodgement(data.getAsJsonObject("nonLodgement"), data.get("signedInGsk").getAsString());
        this.lodgement = new DocumentLodgement(new DocumentLodgement.BackendCustomers() {
            @Override
            public String resolve(String gsk) {
                if (gsk == null || gsk.isEmpty() || APP_GSK.equals(gsk)) {
                    gsk = signedIn();
                }
                return data.getAsJsonObject("customers").has(gsk) ? gsk : null;
            }

            @Override
            public String signedIn() {
                return data.get("signedInGsk").getAsString();
            }
        }, data.getAsJsonArray("documentCategories"), data.getAsJsonArray("documentFormCodes"));
        this.pinSignIn = new PinSignIn(data.getAsJsonObject("pinSignIn"));
        this.incomeEstimate = new IncomeEstimate(data.getAsJsonObject("incomeEstimate"));
        this.employmentStatus = new EmploymentStatus(data.getAsJsonObject("employmentStatus"));
        this.virtualAssistant = new VirtualAssistant(data.getAsJsonObject("virtualAssistant"));
    }

    /** The documents lodged for a customer (documentId, name, category, source, receipt, date). */
    public synchronized java.util.List<JsonObject> lodgedDocuments(String gsk) {
        return lodgement.history(gsk);
    }

    /** Loads the seed data and starts serving on 127.0.0.1:port; sets backend.baseUrl to this server. */
    public static BackendServer start(int port) throws IOException {
        String path = System.getProperty(DATA_PROPERTY, DEFAULT_DATA);
        JsonObject data = JsonParser.parseString(
                new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        BackendServer server = new BackendServer(http, data);
        http.createContext("/", server::handle);
        http.start();
        System.setProperty(BASE_URL_PROPERTY, server.getBaseUrl());
        return server;
    }

    public String getBaseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        try {
            java.net.URI uri = exchange.getRequestURI();
            // A path starting "//" (a base URL with its trailing slash joined to "/sap/...") parses as an authority.
            String path = uri.getScheme() == null && uri.getRawAuthority() != null ? "/" + uri.getRawAuthority() + uri.getRawPath() : uri.getRawPath();
            path = URLDecoder.decode(path, "UTF-8");
            if (path.startsWith(DocumentLodgement.SERVICE)) {
                lodgement.handle(exchange, path);
            } else if (path.startsWith(PaymentDestinations.SERVICE)) {
                paymentDestinations.handle(exchange, path);
            } else if (path.startsWith(IncomeReporting.SERVICE)) {
                IncomeReporting.handle(exchange, path, data);
            } else if (path.startsWith(PinSignIn.SERVICE)) {
                pinSignIn.handle(exchange, path);
            } else if (path.startsWith(ReviewForms.SERVICE)) {
                ReviewForms.handle(exchange, path, data);
            } else if (path.startsWith(ChildCare.SERVICE)) { ChildCare.of(data).handle(exchange, path);
            } else if (path.startsWith(ChildCareCallToAction.SERVICE)) { ChildCareCallToAction.handle(exchange, path, data);
            } else if (CircumstanceUpdates.handles(path)) { CircumstanceUpdates.handle(exchange, path, data);
            } else if (path.startsWith(IncomeEstimate.SERVICE)) { incomeEstimate.handle(exchange, path);
            } else if (path.startsWith(PushTaskDetails.SERVICE)) { PushTaskDetails.handle(exchange, path, data);
            } else if (path.startsWith(EmploymentStatus.SERVICE)) { employmentStatus.handle(exchange, path);
            } else if (path.startsWith(FutureReportingDates.SERVICE)) { FutureReportingDates.handle(exchange, path, data);
            } else if (path.equals(FtbBalancing.SERVICE)) { FtbBalancing.handle(exchange, path, data);
            } else if (path.startsWith(ActivityTest.SERVICE)) { ActivityTest.handle(exchange, path, data);
            } else if (path.startsWith(UpdateEmploymentStatus.SERVICE)) { UpdateEmploymentStatus.handle(exchange, path, data);
            } else if (path.startsWith(UpdateEmploymentIncome.SERVICE)) { UpdateEmploymentIncome.handle(exchange, path, data);
            } else if (path.startsWith(UpdateEmploymentIncome.STRINGS)) { UpdateEmploymentIncome.strings(exchange, data);
            } else if (path.startsWith(JobSeekerTransition.SERVICE)) { JobSeekerTransition.handle(exchange, path, data);
            } else if (path.startsWith(InformationRequests.SERVICE)) { InformationRequests.handle(exchange, path, data);
            } else if (path.startsWith(StudyReview.SERVICE)) { StudyReview.handle(exchange, path, data);
            } else if (path.startsWith(MyClaims.SERVICE)) { MyClaims.handle(exchange, path, data);
            } else if (path.startsWith(PaidParentalLeave.SERVICE)) { PaidParentalLeave.handle(exchange, path, data);
            } else if (path.startsWith(AppointmentBooking.SERVICE)) { AppointmentBooking.handle(exchange, path, data);
            } else if (path.startsWith(NonLodgement.SERVICE)) {
                nonLodgement.handle(exchange, path);
            } else if (path.startsWith(PaymentHistory.SERVICE)) { PaymentHistory.handle(exchange, path, data);
            } else if (path.startsWith(PaymentChoices.SERVICE)) { PaymentChoices.handle(exchange, path, data);
            } else if (path.startsWith(MoneyYouOwe.SERVICE)) { moneyYouOwe.handle(exchange, path);
            } else if (path.startsWith(Advances.SERVICE)) { advances.handle(exchange, path);
            } else if (path.startsWith(IncomeManagement.SERVICE)) { incomeManagement.handle(exchange, path);
            } else if (path.startsWith(UpdateContactAddress.SERVICE)) { UpdateContactAddress.handle(exchange, path, data);
            } else if (path.startsWith(Deductions.SERVICE)) { new Deductions(data).handle(exchange, path);
            } else if (path.startsWith(AddressAccommodationContact.SERVICE)) {
                new AddressAccommodationContact(data).handle(exchange, path);
            } else if (path.startsWith("/va/")) { virtualAssistant.handle(exchange, path, getBaseUrl());
            } else if (path.startsWith(ODATA)) {
                odata(exchange, path);
            } else if (path.equals(LETTERS + "/all")) {
                sendJson(exchange, 200, letterSummary().toString());
            } else if (path.equals(ORGANISATIONS)) {
                organisations(exchange);
            } else if (path.equals(LETTERS + "/letter.pdf")) {
                letterPdf(exchange, query(exchange, "id"));
            } else if (path.equals(AUTHORIZE) || path.equals(TOKEN) || path.equals(TOKEN_LOGIN) || path.equals(PORTAL_HOME)) {
                oauth(exchange, path);
            } else if (path.startsWith(PAYMENT_PAGE)) {
                paymentPage(exchange);
            } else if (path.startsWith(MYGOV) || path.equals(PORTAL_MENU) || path.equals(USER_DATA) || path.equals(LOGOUT)) {
                signIn(exchange, path);
            } else {
                sendError(exchange, 404, "No such resource: " + path);
            }
        } catch (RuntimeException e) {
            sendError(exchange, 500, String.valueOf(e.getMessage()));
        } finally {
            exchange.close();
        }
    }

    // ---- OData services ----

    private void odata(HttpExchange exchange, String path) throws IOException {
        Matcher m = ODATA_CALL.matcher(path);
        if (!m.matches()) {
            sendError(exchange, 404, "No such service: " + path);
            return;
        }
        String service = m.group(1);
        String entitySet = m.group(2);
        String keys = m.group(3) == null ? "" : m.group(3);
        if (OFFICE_LOCATOR.equals(service)) {
            officeLocator(exchange, entitySet);
            return;
        }
        if (service.startsWith("ZTASK_ENGINE_")) {
            taskEngine(exchange, service, keys);
            return;
        }
        if (REMOTE_CONFIG.equals(service)) {
            remoteConfig(exchange, keys);
            return;
        }
        JsonObject customer = customer(key(keys, "GSK"));
        if (customer == null) {
            sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject result;
        switch (service) {
            case "ZGEN_MYPROFILE_SRV": {
                // PersonalDetailsSet -> PersonalDetails
                String section = entitySet.endsWith("Set") ? entitySet.substring(0, entitySet.length() - 3) : entitySet;
                if (!customer.has(section)) {
                    sendError(exchange, 404, "No such profile section: " + entitySet);
                    return;
                }
                result = customer.getAsJsonObject(section);
                break;
            }
            case "ZGEN_BENEFIT_STATUS_SRV": {
                String type = key(keys, "BenefitType");
                JsonArray benefits = new JsonArray();
                for (JsonElement b : customer.getAsJsonArray("Benefits")) {
                    String code = b.getAsJsonObject().getAsJsonObject("BENEFIT_TYPE").get("CODE").getAsString();
                    if (type == null || type.isEmpty() || type.equals(code)) {
                        benefits.add(b);
                    }
                }
                result = new JsonObject();
                result.add("BENEFITS", benefits);
                break;
            }
            case "ZGEN_CONCESSION_CARD_GET_SRV":
                result = new JsonObject();
                result.add("CARD_DTLS", customer.getAsJsonArray("Cards"));
                break;
            case "ZGEN_CUSTOMER_CONTEXT_GET_SRV_01":
                result = customer.getAsJsonObject("CustomerContext");
                break;
            case "ZGEN_DEDUCTION_CUST_INFO_SRV":
                result = customer.getAsJsonObject("Deduction");
                break;
            case "ZGEN_CONTACT_CHANNEL_GET_SRV":
                result = customer.getAsJsonObject("ContactChannel");
                break;
            case "ZGEN_PAYMENTS_SRV":
                result = nextLastPayments(customer);
                break;
            case "ZGEN_REI_SRV":
                // DashboardSet(Appl,Channel,GSK): the customer's employment income reporting dashboard
                if (!"DashboardSet".equals(entitySet) || !customer.has("ReiDashboard")) {
                    sendError(exchange, 404, "No reporting dashboard: " + entitySet);
                    return;
                }
                result = customer.getAsJsonObject("ReiDashboard");
                break;
            case "ZGEN_CONTACT_CHANNEL_UPDATE_SRV":
                if (!"POST".equals(exchange.getRequestMethod())) {
                    sendError(exchange, 405, "Updates are posted");
                    return;
                }
                result = updateContactChannel(customer, readBody(exchange));
                break;
            case "ZGEN_CLAIMS_MODULE_SRV": {
                // GetGrantOutcomePaymentDtlsSet: the grant outcome of the claim named by ObjectGUID
                JsonObject outcomes = customer.getAsJsonObject("GrantOutcomes");
                String guid = key(keys, "ObjectGUID");
                if (outcomes == null || guid == null || !outcomes.has(guid)) {
                    sendError(exchange, 404, "No such grant outcome: " + guid);
                    return;
                }
                result = outcomes.getAsJsonObject(guid);
                break;
            }
            case "ZGEN_IPP_SESSION_SRV":
                result = createPaymentSession(readBody(exchange));
                break;
            case "ZGEN_IPP_PAYMENT_STATUS_SRV":
                result = paymentStatus(readBody(exchange));
                break;
            case "ZGEN_APPOINTMENTS_SRV":
                // AppointmentSet(GSK): the customer's appointments
                result = new JsonObject();
                result.add("APPOINTMENTS", customer.has("Appointments") ? customer.getAsJsonArray("Appointments") : new JsonArray());
                break;
            case "ZGEN_IMMUNISATION_SRV":
                result = linkMedicareDetails(customer, readBody(exchange));
                break;
            case "ZGEN_GET_MENU_SRV":
                // RequestSet(Appl,Channel,GSK): the customer's CRM menu, the services they may use
                result = new JsonObject();
                result.add("MENU_ITEMS", data.has("crmMenu") && data.getAsJsonObject("crmMenu").has(key(keys, "GSK"))
                        ? data.getAsJsonObject("crmMenu").getAsJsonArray(key(keys, "GSK")) : new JsonArray());
                break;
            case "ZGEN_UCA_SRV": {
                // CheckBetaPilotSet(Appl,Channel,GSK): whether the customer is on the pilot of the application named
                // (the customer's BetaPilots; not listed: no)
                JsonObject pilots = customer.getAsJsonObject("BetaPilots");
                String appl = key(keys, "Appl");
                result = new JsonObject();
                result.addProperty("ALLOWED_TO_ACCESS", pilots != null && appl != null && pilots.has(appl) ? pilots.get(appl).getAsString() : "N");
                break;
            }
            case "ZGEN_CHILD_SCHOOLING_SRV":
                result = ChildSchooling.handle(customer, entitySet, key(keys, "ChildCrn"), exchange.getRequestMethod(), readBody(exchange));
                break;
            default:
                sendError(exchange, 404, "No such service: " + service);
                return;
        }
        sendJson(exchange, 200, rfcEnvelope(result));
    }

    // ---- sign-in (stand-in) ----

    /**
     * GET /mygov/ gives the sign-in page (a form for the customer's CRN); POST /mygov/signin signs that
     * customer in: a new portal session (cookie PD-S-SESSION-ID) and on to the portal's menu page, which
     * names itself (dhs_page MENU) and reports the customer to the app (HTMLOUT.queryMenu). /sso/getUserData gives the session's
     * customer (crn, can, gsk, access level); /mobile/logout ends the session.
     */
    private void signIn(HttpExchange exchange, String path) throws IOException {
        String session = sessionCookie(exchange);
        String gsk = session == null ? null : sessions.get(session);
        if (path.equals(MYGOV + "signin") && "POST".equals(exchange.getRequestMethod())) {
            String crn = null;
            for (String pair : readBody(exchange).split("&")) {
                if (pair.startsWith("crn=")) {
                    crn = URLDecoder.decode(pair.substring(4), "UTF-8");
                }
            }
            String signedIn = crn == null ? null : gskByCrn(crn);
            if (signedIn == null) {
                sendHtml(exchange, 401, "<p>We could not sign you in.</p>" + SIGN_IN_FORM);
                return;
            }
            String id = java.util.UUID.randomUUID().toString();
            sessions.put(id, signedIn);
            data.addProperty("signedInGsk", signedIn);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
            exchange.getResponseHeaders().set("Location", PORTAL_MENU);
            exchange.sendResponseHeaders(302, -1);
        } else if (path.startsWith(MYGOV)) {
            sendHtml(exchange, 200, SIGN_IN_FORM);
        } else if (path.equals(LOGOUT)) {
            if (session != null) {
                sessions.remove(session);
                accessTokens.remove(sessionTokens.remove(session));
            }
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=; Path=/; Max-Age=0");
            sendHtml(exchange, 200, "<p>You have signed out.</p>");
        } else if (gsk == null) {
            sendError(exchange, 401, "Not signed in");
        } else if (path.equals(USER_DATA)) {
            JsonObject context = data.getAsJsonObject("customers").getAsJsonObject(gsk).getAsJsonObject("CustomerContext");
            JsonObject user = new JsonObject();
            user.addProperty("crn", context.get("CUSTOMER_CRN").getAsString());
            user.addProperty("can", context.get("CUSTOMER_CAN").getAsString());
            user.addProperty("gsk", gsk);
            user.addProperty("level", context.get("ACCESS_LEVEL").getAsString());
            sendJson(exchange, 200, user.toString());
        } else {
            JsonObject context = data.getAsJsonObject("customers").getAsJsonObject(gsk).getAsJsonObject("CustomerContext");
            sendHtml(exchange, 200, "<script>var dhs_page = 'MENU'; window.HTMLOUT.queryMenu('" + context.get("SYSTEM_DATE").getAsString() + "', '"
                    + context.get("CUSTOMER_CRN").getAsString() + "', '" + gsk + "', '" + LOGOUT + "', '[]', '', '', '', '');</script>");
        }
    }

    // ---- sign-in token service (login) ----

    /** myGov's authorization page, the ISAM token service, the portal's token login and its home page. */
    private static final String AUTHORIZE = MYGOV + "authorize";
    private static final String TOKEN = "/sso/sps/oauth/oauth20/token";
    private static final String TOKEN_LOGIN = "/sso/login";
    private static final String PORTAL_HOME = "/wps/myportal/mobile/";

    /** Authorization codes not yet exchanged: code -> {gsk, client_id, redirect_uri}. */
    private final java.util.Map<String, String[]> codes = new java.util.HashMap<>();
    /** Tokens issued: token -> the customer's GSK. */
    private final java.util.Map<String, String> accessTokens = new java.util.HashMap<>();
    private final java.util.Map<String, String> refreshTokens = new java.util.HashMap<>();
    /** Portal sessions opened with an access token: session -> that token (revoked at logout). */
    private final java.util.Map<String, String> sessionTokens = new java.util.HashMap<>();

    /**
     * GET /mygov/authorize (response_type=code, the registered client_id and redirect_uri, state)
     * gives the sign-in form; posting it with a customer's CRN sends the browser to the redirect URI
     * with a new code and the state (with cancel: error_code=access_denied). The token service
     * (POST, form: grant_type authorization_code with code and redirect_uri, or refresh_token, and
     * the client's id and secret) exchanges a code once, or a refresh token, for an access token,
     * a refresh token and an id_token (JWT, unsigned) with the customer's claims. GET
     * /sso/login?token= and the portal home with "Authorization: Bearer" open a portal session for
     * the token's customer and go on to the menu page.
     */
    private void oauth(HttpExchange exchange, String path) throws IOException {
        JsonObject client = data.getAsJsonObject("oauthClient");
        if (path.equals(AUTHORIZE)) {
            java.util.Map<String, String> form = "POST".equals(exchange.getRequestMethod())
                    ? formFields(readBody(exchange)) : formFields(exchange.getRequestURI().getRawQuery());
            String redirectUri = form.get("redirect_uri");
            if (!client.get("clientId").getAsString().equals(form.get("client_id"))
                    || !client.get("redirectUri").getAsString().equals(redirectUri)
                    || !"code".equals(form.get("response_type"))) {
                sendHtml(exchange, 400, "<p>This app is not registered for sign-in.</p>");
                return;
            }
            String state = form.getOrDefault("state", "");
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendHtml(exchange, 200, authorizeForm(form));
                return;
            }
            String location;
            if (form.containsKey("cancel")) {
                location = redirectUri + "?error_code=access_denied&state=" + encode(state);
            } else {
                String gsk = form.get("crn") == null ? null : gskByCrn(form.get("crn"));
                if (gsk == null) {
                    sendHtml(exchange, 401, "<p>We could not sign you in.</p>" + authorizeForm(form));
                    return;
                }
                String code = java.util.UUID.randomUUID().toString();
                codes.put(code, new String[]{gsk, form.get("client_id"), redirectUri});
                location = redirectUri + "?code=" + encode(code) + "&state=" + encode(state);
            }
            exchange.getResponseHeaders().set("Location", location);
            exchange.sendResponseHeaders(302, -1);
        } else if (path.equals(TOKEN)) {
            java.util.Map<String, String> form = formFields(readBody(exchange));
            if (!client.get("clientId").getAsString().equals(form.get("client_id"))
                    || !client.get("clientSecret").getAsString().equals(form.get("client_secret"))) {
                sendJson(exchange, 401, "{\"error\":\"invalid_client\"}");
                return;
            }
            String gsk = null;
            String refreshToken = null;
            if ("authorization_code".equals(form.get("grant_type"))) {
                String[] grant = codes.remove(String.valueOf(form.get("code")));
                if (grant != null && grant[1].equals(form.get("client_id")) && grant[2].equals(form.get("redirect_uri"))) {
                    gsk = grant[0];
                    refreshToken = java.util.UUID.randomUUID().toString();
                    refreshTokens.put(refreshToken, gsk);
                }
            } else if ("refresh_token".equals(form.get("grant_type"))) {
                refreshToken = form.get("refresh_token");
                gsk = refreshToken == null ? null : refreshTokens.get(refreshToken);
            } else {
                sendJson(exchange, 400, "{\"error\":\"unsupported_grant_type\"}");
                return;
            }
            if (gsk == null) {
                sendJson(exchange, 400, "{\"error\":\"invalid_grant\"}");
                return;
            }
            String accessToken = java.util.UUID.randomUUID().toString();
            accessTokens.put(accessToken, gsk);
            JsonObject context = data.getAsJsonObject("customers").getAsJsonObject(gsk).getAsJsonObject("CustomerContext");
            JsonObject claims = new JsonObject();
            claims.addProperty("crn", context.get("CUSTOMER_CRN").getAsString());
            claims.addProperty("can", context.get("CUSTOMER_CAN").getAsString());
            claims.addProperty("gsk", gsk);
            claims.addProperty("level", context.get("ACCESS_LEVEL").getAsString());
            claims.addProperty("RegRating", context.get("ACCESS_LEVEL").getAsString());
            claims.addProperty("serverDate", context.get("SYSTEM_DATE").getAsString());
            claims.addProperty("Nominee", "N");
            java.util.Base64.Encoder jwt = java.util.Base64.getUrlEncoder().withoutPadding();
            JsonObject tokens = new JsonObject();
            tokens.addProperty("access_token", accessToken);
            tokens.addProperty("refresh_token", refreshToken);
            tokens.addProperty("id_token", jwt.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8))
                    + "." + jwt.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8)) + ".");
            tokens.addProperty("token_type", "Bearer");
            tokens.addProperty("expires_in", 3600);
            sendJson(exchange, 200, tokens.toString());
        } else {
            String token = path.equals(TOKEN_LOGIN) ? query(exchange, "token") : null;
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            if (path.equals(PORTAL_HOME) && authorization != null && authorization.startsWith("Bearer ")) {
                token = authorization.substring("Bearer ".length());
            }
            String gsk = token == null ? null : accessTokens.get(token);
            if (gsk == null) {
                sendError(exchange, 401, "Not signed in");
                return;
            }
            String id = java.util.UUID.randomUUID().toString();
            sessions.put(id, gsk);
            sessionTokens.put(id, token);
            data.addProperty("signedInGsk", gsk);
            exchange.getResponseHeaders().add("Set-Cookie", SESSION_COOKIE + "=" + id + "; Path=/; HttpOnly");
            exchange.getResponseHeaders().set("Location", PORTAL_MENU);
            exchange.sendResponseHeaders(302, -1);
        }
    }

    private static String authorizeForm(java.util.Map<String, String> form) {
        StringBuilder hidden = new StringBuilder();
        for (String name : new String[]{"response_type", "client_id", "redirect_uri", "state"}) {
            hidden.append("<input type=\"hidden\" name=\"").append(name).append("\" value=\"")
                    .append(form.getOrDefault(name, "").replace("&", "&amp;").replace("\"", "&quot;")).append("\">");
        }
        return "<form method=\"post\" action=\"" + AUTHORIZE + "\">" + hidden
                + "<label>Customer reference number <input name=\"crn\"></label><button>Sign in</button>"
                + "<button name=\"cancel\" value=\"1\">Cancel</button></form>";
    }

    private static java.util.Map<String, String> formFields(String encoded) throws IOException {
        java.util.Map<String, String> fields = new java.util.HashMap<>();
        if (encoded != null) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    fields.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
        }
        return fields;
    }

    private static String encode(String value) throws IOException {
        return java.net.URLEncoder.encode(value, "UTF-8");
    }

    // ---- end of sign-in token service (login) ----

    private static final String SIGN_IN_FORM = "<form method=\"post\" action=\"" + MYGOV + "signin\">"
            + "<label>Customer reference number <input name=\"crn\"></label><button>Sign in</button></form>";

    private static String sessionCookie(HttpExchange exchange) {
        for (String header : exchange.getRequestHeaders().getOrDefault("Cookie", java.util.Collections.emptyList())) {
            for (String cookie : header.split(";")) {
                String[] kv = cookie.trim().split("=", 2);
                if (kv.length == 2 && kv[0].equals(SESSION_COOKIE)) {
                    return kv[1];
                }
            }
        }
        return null;
    }

    private String gskByCrn(String crn) {
        for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("customers").entrySet()) {
            if (e.getValue().getAsJsonObject().getAsJsonObject("CustomerContext").get("CUSTOMER_CRN").getAsString().equals(crn)) {
                return e.getKey();
            }
        }
        return null;
    }

    private static void sendHtml(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = ("<!DOCTYPE html><html><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    // ---- task engine ----

    /**
     * ZTASK_ENGINE_GET_SRV RequestSet(Customer='crn',...): the customer's open tasks (STATUS not "A").
     * ZTASK_ENGINE_UPDATE_SRV RequestSet (posted {"Customer":crn,"JSON":"{\"CRN\":..,\"TASKS\":[..]}"}):
     * stores the STATUS sent for each task, which must be one of the customer's.
     */
    private void taskEngine(HttpExchange exchange, String service, String keys) throws IOException {
        JsonObject result = new JsonObject();
        if ("ZTASK_ENGINE_GET_SRV".equals(service)) {
            JsonObject customer = customerByCrn(key(keys, "Customer"));
            if (customer == null) {
                sendError(exchange, 404, "Unknown customer");
                return;
            }
            JsonArray open = new JsonArray();
            for (JsonElement task : tasksOf(customer)) {
                if (!"A".equals(task.getAsJsonObject().get("STATUS").getAsString())) {
                    open.add(task);
                }
            }
            result.add("TASKS", open);
        } else if ("ZTASK_ENGINE_UPDATE_SRV".equals(service)) {
            if (!"POST".equals(exchange.getRequestMethod())) {
                sendError(exchange, 405, "Updates are posted");
                return;
            }
            JsonObject request = JsonParser.parseString(readBody(exchange)).getAsJsonObject();
            JsonObject customer = customerByCrn(request.get("Customer").getAsString());
            if (customer == null) {
                sendError(exchange, 404, "Unknown customer");
                return;
            }
            JsonObject update = JsonParser.parseString(request.get("JSON").getAsString()).getAsJsonObject();
            int updated = 0;
            for (JsonElement sent : update.getAsJsonArray("TASKS")) {
                String id = sent.getAsJsonObject().get("ID").getAsString();
                JsonObject stored = null;
                for (JsonElement task : tasksOf(customer)) {
                    if (task.getAsJsonObject().get("ID").getAsString().equals(id)) {
                        stored = task.getAsJsonObject();
                    }
                }
                if (stored == null) {
                    sendError(exchange, 404, "No such task: " + id);
                    return;
                }
                stored.addProperty("STATUS", sent.getAsJsonObject().get("STATUS").getAsString());
                updated++;
            }
            result.addProperty("MESSAGE", updated == 1 ? "Task updated" : updated + " tasks updated");
        } else {
            sendError(exchange, 404, "No such service: " + service);
            return;
        }
        sendJson(exchange, 200, rfcEnvelope(result));
    }

    private JsonObject customerByCrn(String crn) {
        for (java.util.Map.Entry<String, JsonElement> e : data.getAsJsonObject("customers").entrySet()) {
            JsonObject customer = e.getValue().getAsJsonObject();
            if (customer.getAsJsonObject("CustomerContext").get("CUSTOMER_CRN").getAsString().equals(crn)) {
                return customer;
            }
        }
        return null;
    }

    private static JsonArray tasksOf(JsonObject customer) {
        return customer.has("Tasks") ? customer.getAsJsonArray("Tasks") : new JsonArray();
    }

    /** The body holds CONTACT_CHANNEL_ORG (what the app last read) and CONTACT_CHANNEL_UPD (the new state). */
    private JsonObject updateContactChannel(JsonObject customer, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        if (request.has("d")) {
            request = request.getAsJsonObject("d");
        }
        JsonObject update = request.getAsJsonObject("CONTACT_CHANNEL_UPD");
        if (update == null) {
            throw new IllegalArgumentException("CONTACT_CHANNEL_UPD is missing");
        }
        JsonObject stored = customer.getAsJsonObject("ContactChannel");
        for (String key : update.keySet()) {
            stored.add(key, update.get(key));
        }
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NO", String.valueOf(++receiptCounter));
        java.time.LocalDateTime now = java.time.LocalDateTime.now();
        receipt.addProperty("RECEIPT_DATE_FORMATTED", now.format(java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH)));
        receipt.addProperty("RECEIPT_TIME", now.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
        JsonObject result = new JsonObject();
        result.addProperty("UPDATE_SUCCESS", "true");
        result.add("RECEIPT", receipt);
        return result;
    }

    /**
     * Immunisation: the child's Medicare card (MEDICARE_NUMBER, IRN) or the reason they have none (REASON)
     * is kept under the customer's "Immunisation" by child CRN, and the child's IMU_NOT_LINKED task is done
     * (a child whose task is done already is refused).
     */
    private JsonObject linkMedicareDetails(JsonObject customer, String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        String child = request.get("CHILD_CRN").getAsString();
        JsonObject task = null;
        for (JsonElement t : customer.getAsJsonArray("Tasks")) {
            JsonObject data = t.getAsJsonObject().getAsJsonObject("DATA");
            if ("IMU_NOT_LINKED".equals(t.getAsJsonObject().get("TYPE").getAsString()) && data.has("CRN")
                    && child.equals(data.get("CRN").getAsString())) {
                task = t.getAsJsonObject();
            }
        }
        boolean card = !request.get("MEDICARE_NUMBER").getAsString().isEmpty();
        if (task == null || "A".equals(task.get("STATUS").getAsString()) || (card ? request.get("IRN").getAsString().isEmpty() : request.get("REASON").getAsString().isEmpty())) {
            throw new IllegalArgumentException("No Medicare details to link for child " + child);
        }
        if (!customer.has("Immunisation")) {
            customer.add("Immunisation", new JsonObject());
        }
        JsonObject linked = new JsonObject();
        for (String key : new String[] {"MEDICARE_NUMBER", "IRN", "REASON"}) {
            linked.add(key, request.get(key));
        }
        customer.getAsJsonObject("Immunisation").add(child, linked);
        task.addProperty("STATUS", "A");
        JsonObject receipt = new JsonObject();
        receipt.addProperty("RECEIPT_NUMBER", String.valueOf(++receiptCounter));
        receipt.addProperty("RECEIPT_DATE", java.time.LocalDate.now().format(
                java.time.format.DateTimeFormatter.ofPattern("d MMMM yyyy", java.util.Locale.ENGLISH)));
        return receipt;
    }

    /**
     * Card payments: a session is opened for the amount (SESSION_ID from the app, SST made here); the
     * payment page (paymentPage) takes the card and its holder's name and keeps the payment's result
     * in the session, which its status gives back. An unknown session, or one whose page took no
     * card, is a failed query.
     */
    private JsonObject createPaymentSession(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject session = new JsonObject();
        session.addProperty("SESSION_ID", request.get("SESSION_ID").getAsString());
        session.addProperty("SST", "SST-" + (++receiptCounter));
        session.addProperty("CUST_REF", request.get("CUST_REF").getAsString());
        session.addProperty("AMOUNT", request.get("AMOUNT").getAsString());
        session.addProperty("USER_URL", request.get("USER_URL").getAsString());
        paymentSessions.put(session.get("SST").getAsString(), session);
        return session;
    }

    private JsonObject paymentStatus(String body) {
        JsonObject request = JsonParser.parseString(body).getAsJsonObject();
        JsonObject session = paymentSessions.get(request.get("SST").getAsString());
        JsonObject status = new JsonObject();
        if (session == null || !session.get("SESSION_ID").getAsString().equals(request.get("SESSION_ID").getAsString())) {
            status.addProperty("QUERY_RESULT", "False");
            status.addProperty("QUERY_ERROR", "Unknown payment session");
            return status;
        }
        if (!session.has("RESULT")) {
            status.addProperty("QUERY_RESULT", "False");
            status.addProperty("QUERY_ERROR", "No card was entered for this payment");
            return status;
        }
        status.addProperty("QUERY_RESULT", "True");
        for (String key : session.keySet()) {
            status.add(key, session.get(key));
        }
        status.addProperty("RECEIPT", String.valueOf(++receiptCounter));
        status.addProperty("RECEIPT_DATE", java.time.LocalDate.now().toString());
        return status;
    }

    /**
     * The card payment page (ipp_url's path on this server): the session posted to it (SessionID,
     * SST) is shown the card form; the card posted with it (CardNumber, ExpiryDate MM/YY, CardHolderName) is taken,
     * or declined when its number fails the Luhn check (14, invalid card number) or its expiry month
     * has passed (54, expired card); the result stays in the session and the page sends the web view
     * back to the session's USER_URL (the app's app://ipp_result).
     */
    private void paymentPage(HttpExchange exchange) throws IOException {
        java.util.Map<String, String> form = new java.util.HashMap<>();
        for (String pair : readBody(exchange).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        JsonObject session = paymentSessions.get(form.get("SST"));
        if (session == null || !session.get("SESSION_ID").getAsString().equals(form.get("SessionID"))) {
            sendHtml(exchange, 400, "<p>This payment session is unknown.</p>");
            return;
        }
        if (!form.containsKey("CardNumber")) {
            sendHtml(exchange, 200, "<form method=\"post\"><input type=\"hidden\" name=\"SessionID\" value=\"" + form.get("SessionID")
                    + "\"><input type=\"hidden\" name=\"SST\" value=\"" + form.get("SST") + "\"><p>Amount: " + session.get("AMOUNT").getAsString()
                    + "</p><input name=\"CardNumber\"><input name=\"ExpiryDate\" placeholder=\"MM/YY\"><input name=\"CardHolderName\"><button>Pay</button></form>");
            return;
        }
        String number = form.get("CardNumber").replaceAll("\\D", "");
        String expiry = form.getOrDefault("ExpiryDate", "");
        java.util.regex.Matcher month = java.util.regex.Pattern.compile("^(0[1-9]|1[0-2])/(\\d\\d)$").matcher(expiry);
        String declined = !luhn(number) ? "14" : !month.matches() || java.time.YearMonth.of(2000 + Integer.parseInt(month.group(2)),
                Integer.parseInt(month.group(1))).isBefore(java.time.YearMonth.now()) ? "54" : null;
        session.addProperty("RESULT", declined == null ? "0" : "1");
        if (declined != null) {
            session.addProperty("DECLINED_CODE", declined);
            session.addProperty("DECLINED_MESSAGE", declined.equals("14") ? "Invalid card number" : "Expired card");
        }
        session.addProperty("MASKED_CARD", number.length() < 8 ? number
                : number.substring(0, 4) + number.substring(4, number.length() - 4).replaceAll(".", "*") + number.substring(number.length() - 4));
        session.addProperty("EXPIRY_DATE", expiry);
        session.addProperty("CARD_HOLDER_NAME", form.getOrDefault("CardHolderName", ""));
        exchange.getResponseHeaders().set("Location", session.get("USER_URL").getAsString());
        exchange.sendResponseHeaders(302, -1);
    }

    /** A card number of 12 to 19 digits whose Luhn check digit is right. */
    private static boolean luhn(String number) {
        if (!number.matches("\\d{12,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 1 ? (digit * 2 > 9 ? digit * 2 - 9 : digit * 2) : digit;
        }
        return sum % 10 == 0;
    }

    /** The customer's payments in date order, and the position of the last one delivered by today (-1: none). */
    private static JsonObject nextLastPayments(JsonObject customer) {
        java.util.List<JsonObject> payments = new java.util.ArrayList<>();
        if (customer.has("Payments")) {
            for (JsonElement payment : customer.getAsJsonArray("Payments")) {
                payments.add(payment.getAsJsonObject());
            }
        }
        payments.sort(java.util.Comparator.comparing(p -> p.get("DELIVERY_DATE").getAsString()));
        String today = java.time.LocalDate.now().toString();
        JsonArray list = new JsonArray();
        int last = -1;
        for (JsonObject payment : payments) {
            if (payment.get("DELIVERY_DATE").getAsString().compareTo(today) <= 0) {
                last = list.size();
            }
            list.add(payment);
        }
        JsonObject result = new JsonObject();
        result.add("PAYMENTS", list);
        result.addProperty("LAST_PAYMENT_POSITION", last);
        return result;
    }

    /** {"d":{"result":"{\"DATA\":...}"}}: the RFC result is JSON text inside the OData envelope. */
    static String rfcEnvelope(JsonObject dataObject) {
        JsonObject inner = new JsonObject();
        inner.add("DATA", dataObject);
        JsonObject d = new JsonObject();
        d.addProperty("result", inner.toString());
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        return envelope.toString();
    }

    // ---- remote config (anonymous) ----

    /**
     * Z_REMOTE_CONFIG_SRV RequestSet(Channel='',OS='A',Version='x'): the app's remote config, a JSON
     * array of {"NAME":..,"VALUE":..}. A version listed in remoteConfig.versions gets the values of
     * remoteConfig.defaults with that version's values over them; any other version gets the defaults.
     */
    private void remoteConfig(HttpExchange exchange, String keys) throws IOException {
        JsonObject config = data.getAsJsonObject("remoteConfig");
        java.util.Map<String, JsonElement> values = new java.util.LinkedHashMap<>();
        for (java.util.Map.Entry<String, JsonElement> e : config.getAsJsonObject("defaults").entrySet()) {
            values.put(e.getKey(), e.getValue());
        }
        String version = key(keys, "Version");
        JsonObject versions = config.getAsJsonObject("versions");
        if (version != null && versions.has(version)) {
            for (java.util.Map.Entry<String, JsonElement> e : versions.getAsJsonObject(version).entrySet()) {
                values.put(e.getKey(), e.getValue());
            }
        }
        // A value naming this server ("{server}/va/handshake") points at it, on whatever port it runs.
        values.replaceAll((k, v) -> v.getAsString().contains("{server}") ? new com.google.gson.JsonPrimitive(v.getAsString().replace("{server}", getBaseUrl())) : v);
        JsonArray result = new JsonArray();
        for (java.util.Map.Entry<String, JsonElement> e : values.entrySet()) {
            JsonObject entry = new JsonObject();
            entry.addProperty("NAME", e.getKey());
            entry.add("VALUE", e.getValue());
            result.add(entry);
        }
        sendJson(exchange, 200, result.toString());
    }

    // ---- Office locator (anonymous) ----

    /**
     * OfficeVersionSet: the versions of the office and contact data; OfficeSet: every office, in
     * OData's {"d":{"results":[...]}} form.
     */
    private void officeLocator(HttpExchange exchange, String entitySet) throws IOException {
        JsonObject locator = data.getAsJsonObject("locator");
        JsonObject d = new JsonObject();
        switch (entitySet) {
            case "OfficeVersionSet":
                d.add("OFFICES_VERSION", locator.get("officesVersion"));
                d.add("CONTACTS_VERSION", locator.get("contactsVersion"));
                break;
            case "OfficeSet":
                d.add("results", locator.getAsJsonArray("offices"));
                break;
            default:
                sendError(exchange, 404, "No such entity set: " + entitySet);
                return;
        }
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        sendJson(exchange, 200, envelope.toString());
    }

    /**
     * The organisation (merchant) search: by postcode, or within radius kilometres of latitude and
     * longitude, nearest first. Answers {"isError":"false","organisations":[...]}.
     */
    private void organisations(HttpExchange exchange) throws IOException {
        String postcode = query(exchange, "postcode");
        String latitude = query(exchange, "latitude");
        String longitude = query(exchange, "longitude");
        String radius = query(exchange, "radius");
        JsonArray all = data.getAsJsonObject("locator").getAsJsonArray("organisations");
        java.util.List<JsonObject> found = new java.util.ArrayList<>();
        if (postcode != null) {
            for (JsonElement e : all) {
                if (postcode.equals(e.getAsJsonObject().get("postcode").getAsString())) {
                    found.add(e.getAsJsonObject());
                }
            }
        } else if (latitude != null && longitude != null && radius != null) {
            double lat = Double.parseDouble(latitude);
            double lon = Double.parseDouble(longitude);
            double radiusKm = Double.parseDouble(radius);
            java.util.Map<JsonObject, Double> distance = new java.util.HashMap<>();
            for (JsonElement e : all) {
                JsonObject org = e.getAsJsonObject();
                double km = distanceKm(lat, lon, org.get("latitude").getAsDouble(), org.get("longitude").getAsDouble());
                if (km <= radiusKm) {
                    found.add(org);
                    distance.put(org, km);
                }
            }
            found.sort(java.util.Comparator.comparingDouble(distance::get));
        } else {
            sendError(exchange, 400, "Give a postcode, or latitude, longitude and radius");
            return;
        }
        JsonArray organisations = new JsonArray();
        found.forEach(organisations::add);
        JsonObject result = new JsonObject();
        result.addProperty("isError", "false");
        result.add("organisations", organisations);
        sendJson(exchange, 200, result.toString());
    }

    /** Great-circle distance in kilometres (haversine, mean earth radius). */
    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0088 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** The customer a GSK names; the app's placeholder GSK means the signed-in customer. */
    private JsonObject customer(String gsk) {
        if (gsk == null || APP_GSK.equals(gsk)) {
            gsk = data.get("signedInGsk").getAsString();
        }
        JsonObject customers = data.getAsJsonObject("customers");
        return customers.has(gsk) ? customers.getAsJsonObject(gsk) : null;
    }

    // ---- letters ----

    private JsonObject letterSummary() {
        String crn = signedInCrn();
        JsonObject summary = new JsonObject();
        summary.add("customerLetterSummary", accountSummary(crn));
        JsonArray principals = new JsonArray();
        for (JsonElement principal : account(crn).getAsJsonArray("principals")) {
            principals.add(accountSummary(principal.getAsString()));
        }
        summary.add("principalLetterSummaries", principals);
        return summary;
    }

    private JsonObject accountSummary(String crn) {
        JsonObject account = account(crn);
        JsonObject summary = new JsonObject();
        summary.addProperty("crn", crn);
        summary.addProperty("firstName", account.get("firstName").getAsString());
        summary.addProperty("lastName", account.get("lastName").getAsString());
        summary.addProperty("name", account.get("name").getAsString());
        JsonArray letters = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("letters")) {
            JsonObject letter = e.getAsJsonObject();
            if (!crn.equals(letter.get("crn").getAsString())) {
                continue;
            }
            JsonObject out = new JsonObject();
            out.addProperty("letterId", letter.get("letterId").getAsString());
            out.addProperty("letterDescription", letter.get("letterDescription").getAsString());
            out.addProperty("letterDate", portalDate(letter.get("letterDate").getAsString()));
            out.addProperty("letterRead", letter.get("letterRead").getAsBoolean());
            out.addProperty("servletUrl", LETTERS + "/letter.pdf?id=" + letter.get("letterId").getAsString());
            if (letter.has("inserts")) {
                JsonArray inserts = new JsonArray();
                for (JsonElement i : letter.getAsJsonArray("inserts")) {
                    JsonObject insert = new JsonObject();
                    insert.addProperty("description", i.getAsJsonObject().get("description").getAsString());
                    insert.addProperty("url", LETTERS + "/letter.pdf?id=" + i.getAsJsonObject().get("insertId").getAsString());
                    inserts.add(insert);
                }
                out.add("inserts", inserts);
            }
            letters.add(out);
        }
        summary.add("letters", letters);
        return summary;
    }

    /** Serves a letter the signed-in customer may read (own or a principal's) as a PDF and marks it read. */
    private void letterPdf(HttpExchange exchange, String id) throws IOException {
        JsonObject letter = null;
        for (JsonElement e : data.getAsJsonArray("letters")) {
            if (e.getAsJsonObject().get("letterId").getAsString().equals(id)) {
                letter = e.getAsJsonObject();
            }
        }
        if (letter == null) {
            sendError(exchange, 404, "No such letter");
            return;
        }
        String crn = signedInCrn();
        String owner = letter.get("crn").getAsString();
        boolean allowed = owner.equals(crn);
        for (JsonElement principal : account(crn).getAsJsonArray("principals")) {
            allowed |= principal.getAsString().equals(owner);
        }
        if (!allowed) {
            sendError(exchange, 403, "Not your letter");
            return;
        }
        letter.addProperty("letterRead", true);
        byte[] pdf = Pdf.singlePage(letter.get("letterDescription").getAsString(),
                "Dated " + letter.get("letterDate").getAsString() + " for " + account(owner).get("name").getAsString());
        exchange.getResponseHeaders().set("Content-Type", "application/pdf");
        exchange.sendResponseHeaders(200, pdf.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(pdf);
        }
    }

    private String signedInCrn() {
        return customer(null).getAsJsonObject("CustomerContext").get("CUSTOMER_CRN").getAsString();
    }

    private JsonObject account(String crn) {
        return data.getAsJsonObject("letterAccounts").getAsJsonObject(crn);
    }

    /** yyyy-MM-dd as the portal writes letter dates, e.g. "Fri Nov 20 00:00:00 AEDT 2026". */
    private static String portalDate(String isoDate) {
        try {
            TimeZone zone = TimeZone.getTimeZone("Australia/Sydney");
            SimpleDateFormat in = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
            in.setTimeZone(zone);
            SimpleDateFormat out = new SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.ENGLISH);
            out.setTimeZone(zone);
            return out.format(in.parse(isoDate));
        } catch (ParseException e) {
            throw new IllegalStateException("Bad letter date in data: " + isoDate, e);
        }
    }

    // ---- plumbing ----

    private static String key(String keys, String name) {
        Matcher m = KEY.matcher(keys);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(2);
            }
        }
        return null;
    }

    static String query(HttpExchange exchange, String name) throws IOException {
        String q = exchange.getRequestURI().getRawQuery();
        if (q == null) {
            return null;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), "UTF-8").equals(name)) {
                return URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            }
        }
        return null;
    }

    static String readBody(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
        }
        return new String(buffer.toByteArray(), StandardCharsets.UTF_8);
    }

    static void sendJson(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    static void sendError(HttpExchange exchange, int status, String message) throws IOException {
        JsonObject error = new JsonObject();
        JsonObject inner = new JsonObject();
        inner.addProperty("message", message);
        error.add("error", inner);
        sendJson(exchange, status, error.toString());
    }
}
