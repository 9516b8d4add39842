package mobi.garlavel.rest.retrofit;

/**
 * Gets the data of each successful response of a GarlaVelRestCallback.
 */
public interface ResponseDataConsumer<V> {

    void consume(V data);
}
