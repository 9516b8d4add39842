/*
 * Base fragment for feed screens. Once its view exists, it routes each kind of request error to a
 * handler and binds annotated views, and only then lets subclasses build their views and load
 * data. Subclasses fill in initViews, initData and onPauseContent, which are called from
 * onViewCreated and onPause. The injected error consumer must already be set when onViewCreated
 * runs.
 */
package mobi.garlavel.gallery;

import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.milavia.bricks.nets.NetError;

import javax.inject.Inject;

import mobi.garlavel.common.CommonFeedAdapterComponent;
import mobi.garlavel.rest.RequestErrorConsumer;
import mobi.garlavel.rest.TypicalRestConsumers;

/**
 * Feed adapter fragment that sets up request error handling and view binding.
 */

public abstract class ContentAdapterFragment extends CommonFeedAdapterComponent {
    /**
     * Holds the view binding from onViewCreated until onDestroyView releases it, and is null
     * outside that window.
     */
    private Unbinder unbinder;
    @Inject
    RequestErrorConsumer mRequestErrorConsumer;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound view references while the fragment instance itself may live on. This
        // expects onViewCreated to have run, since that is the only place the unbinder is set.
        unbinder.unbind();
        unbinder = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        onPauseContent();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Handlers are set before initViews and initData, so any request those methods start
        // already reports its failures through them.
        mRequestErrorConsumer.setAuthErrorConsumer(TypicalRestConsumers.authErrorConsumer(requireContext()));
        mRequestErrorConsumer.setVerificationErrorConsumer(TypicalRestConsumers.validationErrorConsumer(this));
        mRequestErrorConsumer.setRestErrorConsumer(TypicalRestConsumers.restErrorConsumer(this));
        mRequestErrorConsumer.setNetErrorConsumer(this::handleNetError);
        // Binding comes before initViews so that subclass view setup can use the bound fields.
        unbinder = ButterKnife.bind(this, view);
        initViews();
        initData();
    }

    /**
     * A network error first gets the shared handling, then the error text is set to the
     * no-internet message and the error state is triggered.
     */
    private void handleNetError(NetError netError) throws Exception {
        TypicalRestConsumers.netErrorConsumer(this).accept(netError);
        setErrorReportText(noInternetString);
        errorHappened();
    }

    protected abstract void initViews();

    protected abstract void initData();

    protected abstract void onPauseContent();

    public RequestErrorConsumer getErrorConsumer() {
        return mRequestErrorConsumer;
    }
}
