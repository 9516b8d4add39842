/*
 * Downloads a URL into a named file inside a caller-given directory and reports the File to a
 * FileShareFragment. A loading dialog is shown on start, and the task ends in onFileCopied, or in
 * onFileFailed on an HTTP failure or a null result. Cancel stops the HTTP future once it exists,
 * and destroyResult deletes the downloaded file from disk.
 */
package mobi.garlavel.social.share.files;

import androidx.annotation.NonNull;

import co.milavia.bricks.nets.client.BricksHttpClient;
import co.milavia.bricks.nets.client.FutureHttpResult;
import co.milavia.bricks.nets.http.HttpCallResult;
import co.milavia.bricks.nets.http.HttpResultException;
import co.milavia.bricks.tasks.Task;

import java.io.File;

import mobi.garlavel.social.share.FileShareFragment;
import mobi.garlavel.util.cache.GarlaVelCacheOptions;

public class InternalCopyFileTask extends Task<FileShareFragment, String, Void, File> {

	private volatile FutureHttpResult<File> httpFuture;

	public InternalCopyFileTask(@NonNull FileShareFragment target) {
		super(target, "TASK_COPY");
	}

	@Override
	public void cancel() {
		super.cancel();
		if (httpFuture != null) {
			httpFuture.cancel();
		}
	}

	@Override
	protected File doInBackground(String... strings) throws Exception {
		// Params are URL, directory path and file name, in that order.
		final String url = strings[0];
		final File directory = new File(strings[1]);
		// Creates the directory before the save options point at it; the boolean result is ignored
		// because mkdirs also returns false when the directory already exists.
		directory.mkdirs();
		httpFuture = BricksHttpClient.get(url, GarlaVelCacheOptions.saveFileOptions(directory, strings[2]));
		if (isCancelled()) {
			httpFuture.cancel();
		}
		HttpCallResult<File> result = httpFuture.get();
		if (!result.isSuccessful()) {
			throw new HttpResultException(result);
		}
		return result.getResult();
	}

	@Override
	protected void onStarted(@NonNull FileShareFragment target) {
		super.onStarted(target);
		target.showLoadingDialog();
	}

	@Override
	protected void onSucceeded(@NonNull FileShareFragment target, File result) {
		if (result == null) {
			target.onFileFailed();
		} else {
			target.onFileCopied(result);
		}
	}

	@Override
	protected boolean onFailed(@NonNull FileShareFragment target, @NonNull Exception exception) {
		target.onFileFailed();
		return true;
	}

	@Override
	protected void destroyResult(@NonNull File result) {
		result.delete();
	}
}
