package mobi.garlavel.social.share.actions.ab;

import android.content.Context;

import com.dmitriy.tarasov.android.intents.IntentUtils;

import javax.inject.Inject;

import mobi.garlavel.app.settings.GarlaVelAppExperimentsHelper;
import mobi.garlavel.arch.model.Criterion;

/**
 * The third sharing popup: copy, SMS and WhatsApp as buttons above the share targets. WhatsApp gets
 * its button only where it is installed.
 */
public class SharingPopupCriterion implements Criterion {

    private static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";

    private final Context context;
    private final GarlaVelAppExperimentsHelper experimentsHelper;

    @Inject
    public SharingPopupCriterion(Context context, GarlaVelAppExperimentsHelper experimentsHelper) {
        this.context = context;
        this.experimentsHelper = experimentsHelper;
    }

    public boolean isSharingPopupWithButtons() {
        return experimentsHelper.getSharingPopup3().isEnabled();
    }

    public boolean shouldShowWhatsAppButton() {
        return isSharingPopupWithButtons() && IntentUtils.isAppAvailable(context, WHATSAPP_PACKAGE_NAME);
    }
}
