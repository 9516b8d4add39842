package mobi.garlavel.rest.retrofit;

import androidx.annotation.NonNull;

import co.milavia.bricks.nets.NetError;
import co.milavia.bricks.nets.rest.RestCallResult;
import co.milavia.bricks.nets.rest.RetrofitAgent;
import co.milavia.bricks.tasks.Task;
import co.milavia.bricks.tasks.TaskSubscriber;

import mobi.garlavel.rest.content.FunCorpRestError;

import retrofit2.Call;

/**
 * Runs one REST call in the background for the task subscriber that asked for it, and hands the
 * outcome to the callback through the subscriber's subscription: onStart, then the success, error
 * or network error step, then onFinish. Cancelling the task cancels the call.
 */
class GarlaVelRestTask<V, T extends TaskSubscriber>
		extends Task<T, Void, Void, RestCallResult<RestResponse<V>, FunCorpRestError>> {

	private final Call<RestResponse<V>> call;
	private final RetrofitAgent<FunCorpRestError> agent;
	private final GarlaVelRestCallback<V, T> callback;

	GarlaVelRestTask(@NonNull T target, @NonNull String tag, @NonNull Call<RestResponse<V>> call,
			@NonNull RetrofitAgent<FunCorpRestError> agent, @NonNull GarlaVelRestCallback<V, T> callback) {
		super(target, tag);
		this.call = call;
		this.agent = agent;
		this.callback = callback;
	}

	@Override
	protected RestCallResult<RestResponse<V>, FunCorpRestError> doInBackground(Void... params) {
		return agent.executeCall(call);
	}

	@Override
	protected void onStarted(@NonNull T target) {
		callback.onStart(target);
	}

	@Override
	protected void onSucceeded(@NonNull T target, RestCallResult<RestResponse<V>, FunCorpRestError> result) {
		if (result.getNetError() != null) {
			callback.onNetError(target, result.getNetError());
		} else if (result.isSuccessful()) {
			callback.onSuccessResponse(target, result.getStatusCode(), result.getResult());
		} else {
			callback.onErrorResponse(target, result.getStatusCode(), result.getError());
		}
		callback.onFinish(target);
	}

	/**
	 * A call that broke outside the network (a body that could not be read) counts as a network
	 * error.
	 */
	@Override
	protected boolean onFailed(@NonNull T target, @NonNull Exception exception) {
		callback.onNetError(target, new NetError(exception));
		callback.onFinish(target);
		return true;
	}

	@Override
	public void cancel() {
		call.cancel();
		super.cancel();
		callback.onCancel(null);
	}
}
