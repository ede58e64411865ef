/*
 * Holds the agent view and a CompositeDisposable. subscribe starts nothing, and unSubscribe clears
 * the composite, which disposes anything added to it while leaving it usable again.
 */
package com.sylavio.YMSJ.viewpresent.agent;

import io.reactivex.disposables.CompositeDisposable;

public class AgentPresenter implements AgentContract.Presenter {
    private AgentContract.View view;
    private final CompositeDisposable compositeDisposable;

    public AgentPresenter(AgentContract.View view){
        this.view=view;
        this.compositeDisposable = new CompositeDisposable();
    }

    @Override
    public void subscribe() {

    }

    @Override
    public void unSubscribe() {
        compositeDisposable.clear();
    }
}
