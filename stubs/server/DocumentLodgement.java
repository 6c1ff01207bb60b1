package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.PdfWriter;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend's document lodgement service (Z_DLS_SRV): files are uploaded one by one
 * (UploadSet, raw body with filename/mimetype headers), merged into one PDF (MergeSet, the upload
 * URLs in JSON), and the merged document is submitted for a customer (SubmitSet, the tasks in JSON),
 * which lodges it in that customer's history and gives a receipt. A lodged document is read back
 * with DocRetrievalSet(...)/$value. A document from the on-device vault is lodged in one call
 * (FileUploadSet, multipart form with a "file" part). The categories a document is lodged under are
 * read as a tree (CategorySet), the forms as a list (FormSet), and a form code the customer types or
 * scans is checked against the known form codes and category codes (CategoryCheckSet?code=..., with
 * the form's title). A customer's lodged documents are listed by HistorySet?gsk=. Everything is kept
 * in memory.
 */
final class DocumentLodgement {

    static final String SERVICE = "/sap/opu/odata/sap/Z_DLS_SRV;v=2/";
    private static final Pattern RETRIEVAL = Pattern.compile(
            "^" + Pattern.quote(SERVICE) + "DocRetrievalSet\\(([^)]*)\\)/\\$value$");
    private static final Pattern KEY = Pattern.compile("(\\w+)='([^']*)'");
    private static final String PDF = "application/pdf";
    private static final String JPEG = "image/jpeg";

    private static final class Stored {
        final String name;
        final String mimeType;
        final byte[] bytes;

        Stored(String name, String mimeType, byte[] bytes) {
            this.name = name;
            this.mimeType = mimeType;
            this.bytes = bytes;
        }
    }

    private final BackendCustomers customers;
    private final Map<String, Stored> uploads = new HashMap<>();
    private final Map<String, Stored> merged = new HashMap<>();
    /** GSK -> lodged documents (id -> history entry). */
    private final Map<String, Map<String, JsonObject>> history = new HashMap<>();
    private final Map<String, Stored> lodged = new HashMap<>();
    private int uploadCounter;
    private int mergeCounter;
    private int receiptCounter = 880000;

    interface BackendCustomers {
        /** The customer's key (GSK) that a GSK names, or null when no such customer. */
        String resolve(String gsk);

        String signedIn();
    }

    private final JsonArray categories;
    private final JsonArray formCodes;

    DocumentLodgement(BackendCustomers customers, JsonArray categories, JsonArray formCodes) {
        this.customers = customers;
        this.categories = categories == null ? new JsonArray() : categories;
        this.formCodes = formCodes == null ? new JsonArray() : formCodes;
    }

    void handle(HttpExchange exchange, String path) throws IOException {
        String method = exchange.getRequestMethod();
        Matcher retrieval = RETRIEVAL.matcher(path);
        if (retrieval.matches() && "GET".equals(method)) {
            retrieve(exchange, retrieval.group(1));
            return;
        }
        String entitySet = path.substring(SERVICE.length());
        if ("GET".equals(method) && "CategorySet".equals(entitySet)) {
            BackendServer.sendJson(exchange, 200, rfcEnvelope(categories));
            return;
        }
        if ("GET".equals(method) && "CategoryCheckSet".equals(entitySet)) {
            String code = BackendServer.query(exchange, "code");
            String title = code == null ? null : titleOf(formCodes, code);
            if (title == null && code != null) {
                title = titleOf(categories, code);
            }
            JsonObject data = new JsonObject();
            data.addProperty("EV_FLAG", title != null);
            if (title != null) {
                data.addProperty("EV_TITLE", title);
            }
            BackendServer.sendJson(exchange, 200, rfcEnvelope(data));
            return;
        }
        if ("GET".equals(method) && "FormSet".equals(entitySet)) {
            BackendServer.sendJson(exchange, 200, rfcEnvelope(formCodes));
            return;
        }
        if ("GET".equals(method) && "HistorySet".equals(entitySet)) {
            JsonArray lodgedDocuments = new JsonArray();
            for (JsonObject entry : history(BackendServer.query(exchange, "gsk"))) {
                lodgedDocuments.add(entry);
            }
            BackendServer.sendJson(exchange, 200, rfcEnvelope(lodgedDocuments));
            return;
        }
        if (!"POST".equals(method)) {
            BackendServer.sendError(exchange, 405, "Method not allowed: " + method);
            return;
        }
        switch (entitySet) {
            case "UploadSet":
                upload(exchange);
                break;
            case "MergeSet":
                merge(exchange);
                break;
            case "SubmitSet":
                submit(exchange);
                break;
            case "FileUploadSet":
                fileUpload(exchange);
                break;
            default:
                BackendServer.sendError(exchange, 404, "No such entity set: " + entitySet);
        }
    }

    private void upload(HttpExchange exchange) throws IOException {
        String mimeType = exchange.getRequestHeaders().getFirst("mimetype");
        String fileName = exchange.getRequestHeaders().getFirst("filename");
        byte[] body = readBytes(exchange.getRequestBody());
        if (!PDF.equals(mimeType) && !JPEG.equals(mimeType)) {
            BackendServer.sendError(exchange, 415, "Unsupported mime type: " + mimeType);
            return;
        }
        if (body.length == 0 || fileName == null || fileName.isEmpty()) {
            BackendServer.sendError(exchange, 400, "A named, non-empty file is required");
            return;
        }
        if (PDF.equals(mimeType) && !startsWith(body, "%PDF")) {
            BackendServer.sendError(exchange, 400, "Not a PDF: " + fileName);
            return;
        }
        String id = "U" + (++uploadCounter);
        uploads.put(id, new Stored(fileName, mimeType, body));
        JsonObject data = new JsonObject();
        data.addProperty("DOC_CONTENT_URL", contentUrl(id));
        data.addProperty("DOC_MIME_TYPE", mimeType);
        BackendServer.sendJson(exchange, 200, rfcEnvelope(data));
    }

    private void merge(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        if (customers.resolve(string(request, "GSK")) == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonArray parts = JsonParser.parseString(string(request, "JSON")).getAsJsonArray();
        if (parts.size() == 0) {
            BackendServer.sendError(exchange, 400, "Nothing to merge");
            return;
        }
        List<Stored> files = new ArrayList<>();
        for (JsonElement part : parts) {
            Stored file = uploads.get(idOf(string(part.getAsJsonObject(), "DOC_CONTENT_URL")));
            if (file == null) {
                BackendServer.sendError(exchange, 400, "Unknown content: " + part);
                return;
            }
            files.add(file);
        }
        byte[] pdf;
        try {
            pdf = mergeToPdf(files);
        } catch (DocumentException | IOException e) {
            BackendServer.sendError(exchange, 400, "Can't merge: " + e.getMessage());
            return;
        }
        String id = "M" + (++mergeCounter);
        String name = files.get(0).name + (files.size() > 1 ? " (+" + (files.size() - 1) + ")" : "");
        merged.put(id, new Stored(name, PDF, pdf));
        JsonObject data = new JsonObject();
        data.addProperty("DOC_FILE_NAME", name);
        data.addProperty("DOC_CONTENT_URL", contentUrl(id));
        data.addProperty("DOC_MIME_TYPE", PDF);
        data.addProperty("DOC_PARTNER", "DLS");
        BackendServer.sendJson(exchange, 200, rfcEnvelope(data));
    }

    private void submit(HttpExchange exchange) throws IOException {
        JsonObject request = JsonParser.parseString(BackendServer.readBody(exchange)).getAsJsonObject();
        String gsk = customers.resolve(string(request, "GSK"));
        if (gsk == null) {
            BackendServer.sendError(exchange, 404, "Unknown customer");
            return;
        }
        JsonObject json = JsonParser.parseString(string(request, "JSON")).getAsJsonObject();
        JsonArray tasks = json.has("DLS_TASKS") && json.get("DLS_TASKS").isJsonArray()
                ? json.getAsJsonArray("DLS_TASKS") : new JsonArray();
        if (tasks.size() == 0) {
            BackendServer.sendError(exchange, 400, "No documents to submit");
            return;
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement task : tasks) {
            String id = idOf(string(task.getAsJsonObject(), "DOC_CONTENT_URL"));
            if (!merged.containsKey(id)) {
                BackendServer.sendError(exchange, 400, "Unknown document: " + task);
                return;
            }
            ids.add(id);
        }
        String receipt = String.valueOf(++receiptCounter);
        String timeStamp = new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date());
        for (int i = 0; i < tasks.size(); i++) {
            JsonObject task = tasks.get(i).getAsJsonObject();
            Stored document = merged.remove(ids.get(i));
            String category = string(task, "DOC_TYPE");
            String name = string(task, "DOC_TYPE_TEXT");
            lodge(gsk, ids.get(i), name.isEmpty() ? document.name : name, category, "app", receipt, document);
        }
        JsonObject data = new JsonObject();
        data.addProperty("EV_RECEIPT_NO", receipt);
        data.addProperty("EV_TIMESTAMP", timeStamp);
        BackendServer.sendJson(exchange, 200, rfcEnvelope(data));
    }

    /** Multipart form: the "file" part is the document; customer and doc_class come as headers. */
    private void fileUpload(HttpExchange exchange) throws IOException {
        String gsk = customers.resolve(exchange.getRequestHeaders().getFirst("customer"));
        if (gsk == null) {
            gsk = customers.signedIn();
        }
        String category = exchange.getRequestHeaders().getFirst("doc_class");
        if (category == null || category.isEmpty()) {
            BackendServer.sendError(exchange, 400, "doc_class is required");
            return;
        }
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        byte[] file = filePart(contentType, readBytes(exchange.getRequestBody()));
        if (file == null || !startsWith(file, "%PDF")) {
            BackendServer.sendError(exchange, 400, "A PDF file part is required");
            return;
        }
        String name = exchange.getRequestHeaders().getFirst("filename");
        String receipt = String.valueOf(++receiptCounter);
        String id = "V" + receipt;
        lodge(gsk, id, name == null ? id : name, category, "vault", receipt, new Stored(name, PDF, file));
        JsonObject data = new JsonObject();
        data.addProperty("EV_RECEIPT_NO", receipt);
        data.addProperty("EV_TIMESTAMP", new SimpleDateFormat("yyyyMMddHHmmss", Locale.ENGLISH).format(new Date()));
        BackendServer.sendJson(exchange, 200, rfcEnvelope(data));
    }

    private void lodge(String gsk, String id, String name, String category, String source, String receipt, Stored document) {
        JsonObject entry = new JsonObject();
        entry.addProperty("documentId", id);
        entry.addProperty("name", name);
        entry.addProperty("category", category);
        entry.addProperty("source", source);
        entry.addProperty("receipt", receipt);
        entry.addProperty("date", new SimpleDateFormat("dd MMMM yyyy", Locale.ENGLISH).format(new Date()));
        history.computeIfAbsent(gsk, k -> new LinkedHashMap<>()).put(id, entry);
        lodged.put(id, document);
    }

    /** A customer reads back only documents lodged in their own history. */
    private void retrieve(HttpExchange exchange, String keys) throws IOException {
        String gsk = customers.resolve(key(keys, "GSK"));
        String docId = key(keys, "DocID");
        Map<String, JsonObject> own = gsk == null ? null : history.get(gsk);
        if (own == null || docId == null || !own.containsKey(docId)) {
            BackendServer.sendError(exchange, 404, "No such document");
            return;
        }
        Stored document = lodged.get(docId);
        exchange.getResponseHeaders().set("Content-Type", document.mimeType);
        exchange.sendResponseHeaders(200, document.bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(document.bytes);
        }
    }

    /** The documents lodged for a customer, oldest first. */
    List<JsonObject> history(String gsk) {
        String resolved = customers.resolve(gsk);
        Map<String, JsonObject> own = resolved == null ? null : history.get(resolved);
        return own == null ? new ArrayList<>() : new ArrayList<>(own.values());
    }

    private static byte[] mergeToPdf(List<Stored> files) throws DocumentException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document();
        PdfCopy copy = new PdfCopy(document, out);
        document.open();
        for (Stored file : files) {
            PdfReader reader = new PdfReader(PDF.equals(file.mimeType) ? file.bytes : imagePage(file.bytes));
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                copy.addPage(copy.getImportedPage(reader, page));
            }
            copy.freeReader(reader);
            reader.close();
        }
        document.close();
        return out.toByteArray();
    }

    private static byte[] imagePage(byte[] jpeg) throws DocumentException, IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Document document = new Document(PageSize.A4, 0, 0, 0, 0);
        PdfWriter.getInstance(document, out);
        document.open();
        Image image = Image.getInstance(jpeg);
        image.scaleToFit(PageSize.A4.getWidth(), PageSize.A4.getHeight());
        document.add(image);
        document.close();
        return out.toByteArray();
    }

    private static byte[] filePart(String contentType, byte[] body) {
        if (contentType == null || !contentType.contains("boundary=")) {
            return null;
        }
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(Pattern.quote(boundary))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0 || !part.substring(0, headerEnd).contains("name=\"file\"")) {
                continue;
            }
            String content = part.substring(headerEnd + 4);
            if (content.endsWith("\r\n")) {
                content = content.substring(0, content.length() - 2);
            }
            return content.getBytes(StandardCharsets.ISO_8859_1);
        }
        return null;
    }

    private static String contentUrl(String id) {
        return SERVICE + "ContentSet('" + id + "')/$value";
    }

    private static String idOf(String contentUrl) {
        Matcher m = Pattern.compile("ContentSet\\('([^']*)'\\)").matcher(contentUrl == null ? "" : contentUrl);
        return m.find() ? m.group(1) : "";
    }

    private static String string(JsonObject object, String name) {
        JsonElement value = object.get(name);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    private static String key(String keys, String name) {
        Matcher m = KEY.matcher(keys);
        while (m.find()) {
            if (m.group(1).equals(name)) {
                return m.group(2);
            }
        }
        return null;
    }

    private static boolean startsWith(byte[] bytes, String prefix) {
        byte[] p = prefix.getBytes(StandardCharsets.ISO_8859_1);
        if (bytes.length < p.length) {
            return false;
        }
        for (int i = 0; i < p.length; i++) {
            if (bytes[i] != p[i]) {
                return false;
            }
        }
        return true;
    }

    private static byte[] readBytes(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream stream = in) {
            byte[] chunk = new byte[8192];
            int n;
            while ((n = stream.read(chunk)) > 0) {
                buffer.write(chunk, 0, n);
            }
        }
        return buffer.toByteArray();
    }

    /** {"d":{"result":"{\"DATA\":...}"}}: the RFC result is JSON text inside the OData envelope. */
    /** The title of the form or category with the code, at any level of the tree, or null when none has it. */
    private static String titleOf(JsonArray tree, String code) {
        for (JsonElement element : tree) {
            JsonObject category = element.getAsJsonObject();
            if (!code.isEmpty() && code.equals(string(category, "CODE"))) {
                return string(category, "TITLE");
            }
            String title = category.has("ITEMS") ? titleOf(category.getAsJsonArray("ITEMS"), code) : null;
            if (title != null) {
                return title;
            }
        }
        return null;
    }

    private static String rfcEnvelope(JsonElement dataObject) {
        JsonObject inner = new JsonObject();
        inner.add("DATA", dataObject);
        JsonObject d = new JsonObject();
        d.addProperty("result", inner.toString());
        JsonObject envelope = new JsonObject();
        envelope.add("d", d);
        return envelope.toString();
    }
}
