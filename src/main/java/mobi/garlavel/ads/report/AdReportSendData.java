package mobi.garlavel.ads.report;

import androidx.annotation.Nullable;

import java.io.File;

/**
 * One reported ad as the feedback request sends it: the parcelled report with its screenshot
 * path turned into the file to upload.
 */
public class AdReportSendData {
	private final String adType;
	private final String adStatus;
	@Nullable
	private final File adScreenshot;
	@Nullable
	private final String adTier;
	@Nullable
	private final String adId;

	public AdReportSendData(AdReportParcelableData data) {
		adType = data.getAdType();
		adStatus = data.getAdStatus();
		adScreenshot = data.getAdScreenshotPath() != null ? new File(data.getAdScreenshotPath()) : null;
		adTier = data.getAdTier();
		adId = data.getAdId();
	}

	public String getAdType() {
		return adType;
	}

	public String getAdStatus() {
		return adStatus;
	}

	@Nullable
	public File getAdScreenshot() {
		return adScreenshot;
	}

	@Nullable
	public String getAdTier() {
		return adTier;
	}

	@Nullable
	public String getAdId() {
		return adId;
	}
}
