package mobile.shared.app.feature.core.services;

public final class CountriesServiceFactory {
    private CountriesServiceFactory() {
    }

    public static CountriesService create(String baseUrl) {
        return new CountriesService(baseUrl);
    }
}
