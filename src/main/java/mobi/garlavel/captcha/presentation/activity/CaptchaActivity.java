package mobi.garlavel.captcha.presentation.activity;

/**
 * The captcha page opened for a request the user made on a screen (request code 376), not by the
 * network layer: the same page and outcome as {@link DialogCaptchaActivity}, whose result goes
 * back to the screen that opened it.
 */
public class CaptchaActivity extends DialogCaptchaActivity {
}
