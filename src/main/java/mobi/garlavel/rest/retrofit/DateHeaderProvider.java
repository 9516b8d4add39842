/*
 * Supplies the HTTP Date header. Each getValue() call formats the current system time with the
 * SimpleDateFormat passed in, so the pattern, locale and time zone all come from the caller.
 */
package mobi.garlavel.rest.retrofit;

import co.milavia.bricks.nets.rest.RestHeaderProvider;

import java.text.SimpleDateFormat;

public class DateHeaderProvider extends RestHeaderProvider {

    private final SimpleDateFormat mFormat;

    public DateHeaderProvider(SimpleDateFormat dateFormat) {
        mFormat = dateFormat;
    }

    @Override
    public String getValue() {
        long time = System.currentTimeMillis();
        return mFormat.format(time);
    }

    @Override
    public String getName() {
        return "Date";
    }
}
