package app.data;

/**
 * Each constant keeps the string passed to it in value, which differs from name().
 */
public enum DataProcessingOption {
    OPTIONS("data_processing_options"),
    COUNTRY("data_processing_options_country"),
    STATE("data_processing_options_state");

    public final String value;

    DataProcessingOption(String s) {
        value = s;
    }
}
