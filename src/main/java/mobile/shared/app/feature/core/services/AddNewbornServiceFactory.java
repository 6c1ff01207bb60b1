package mobile.shared.app.feature.core.services;

public final class AddNewbornServiceFactory {
    private AddNewbornServiceFactory() {
    }

    public static AddNewbornService create(String baseUrl, String crn, String gsk) {
        return new AddNewbornService(baseUrl, crn, gsk);
    }
}
