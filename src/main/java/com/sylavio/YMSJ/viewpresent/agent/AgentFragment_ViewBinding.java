/*
 * Connects AgentFragment's fields and its onViewClicked handler to views found under a given root
 * view. The constructor looks up each id, casts the view and assigns it to the fragment. For each
 * of the nine clickable ids it also keeps the view in a field of its own and attaches a listener
 * that forwards to onViewClicked. unbind undoes both steps: it sets the fields to null and
 * detaches the listeners, and it can succeed only once because target doubles as the bound flag.
 */
package com.sylavio.YMSJ.viewpresent.agent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.custom.RoundRateView;

public class AgentFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound; unbind sets it to null and treats null as already cleared.
     */
    private AgentFragment target;

    /**
     * Each of these nine fields holds one clickable view, kept so that unbind can remove that
     * view's listener.
     */
    private View view7f08055d;
    private View view7f0805a0;
    private View view7f080587;
    private View view7f080572;
    private View view7f0802f5;
    private View view7f0802f3;
    private View view7f0802f1;
    private View view7f080305;
    private View view7f0802f7;

    /**
     * Every lookup is required: if an id is missing under source, or the view has the wrong type,
     * the lookup throws. The quoted description names the field in that error message.
     */
    public AgentFragment_ViewBinding(final AgentFragment target, View source) {
        this.target = target;

        View view;
        // Views that are only displayed are found and cast in one call.
        target.rrvView = Utils.findRequiredViewAsType(source, R.id.RoundRateAgency, "field 'rrvView'", RoundRateView.class);
        target.tvAgentCompanyMoney = Utils.findRequiredViewAsType(source, R.id.tvAgentCompanyMoney, "field 'tvAgentCompanyMoney'", TextView.class);
        // Clickable views are found first and cast separately, because the raw View is also stored
        // and given a listener.
        view = Utils.findRequiredView(source, R.id.tvCompanyInvite, "field 'tvCompanyInvite' and method 'onViewClicked'");
        target.tvCompanyInvite = Utils.castView(view, R.id.tvCompanyInvite, "field 'tvCompanyInvite'", TextView.class);
        view7f08055d = view;
        // The debouncing listener drops repeated clicks that arrive in quick succession and passes
        // the clicked view, so onViewClicked can switch on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only text view, so it gets no listener.
        target.tvAgentPersonalMoney = Utils.findRequiredViewAsType(source, R.id.tvAgentPersonalMoney, "field 'tvAgentPersonalMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvPersonalInvite, "field 'tvPersonalInvite' and method 'onViewClicked'");
        target.tvPersonalInvite = Utils.castView(view, R.id.tvPersonalInvite, "field 'tvPersonalInvite'", TextView.class);
        view7f0805a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only; the invite view bound next is clickable.
        target.tvAgentMiniInvasiveMoney = Utils.findRequiredViewAsType(source, R.id.tvAgentMiniInvasiveMoney, "field 'tvAgentMiniInvasiveMoney'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvMiniInvasiveInvite, "field 'tvMiniInvasiveInvite' and method 'onViewClicked'");
        target.tvMiniInvasiveInvite = Utils.castView(view, R.id.tvMiniInvasiveInvite, "field 'tvMiniInvasiveInvite'", TextView.class);
        view7f080587 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only; the invite view bound next is the last clickable text view.
        target.tvAgentExperience = Utils.findRequiredViewAsType(source, R.id.tvAgentExperience, "field 'tvAgentExperience'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tvExperienceInvite, "field 'tvExperienceInvite' and method 'onViewClicked'");
        target.tvExperienceInvite = Utils.castView(view, R.id.tvExperienceInvite, "field 'tvExperienceInvite'", TextView.class);
        view7f080572 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // This clickable row is cast to LinearLayout rather than TextView.
        view = Utils.findRequiredView(source, R.id.llMyAgency, "field 'llMyAgency' and method 'onViewClicked'");
        target.llMyAgency = Utils.castView(view, R.id.llMyAgency, "field 'llMyAgency'", LinearLayout.class);
        view7f0802f5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // These six counters are looked up without listeners.
        target.tvExperienceAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvExperienceAgencyNum, "field 'tvExperienceAgencyNum'", TextView.class);
        target.tvYesterdayAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvYesterdayAgencyNum, "field 'tvYesterdayAgencyNum'", TextView.class);
        target.tvLastWeekAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvLastWeekAgencyNum, "field 'tvLastWeekAgencyNum'", TextView.class);
        target.tvCompanyAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvCompanyAgencyNum, "field 'tvCompanyAgencyNum'", TextView.class);
        target.tvPersonalAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvPersonalAgencyNum, "field 'tvPersonalAgencyNum'", TextView.class);
        target.tvMiniInvasiveAgencyNum = Utils.findRequiredViewAsType(source, R.id.tvMiniInvasiveAgencyNum, "field 'tvMiniInvasiveAgencyNum'", TextView.class);
        // The four rows from here on follow the same pattern: store the view, then forward its
        // clicks.
        view = Utils.findRequiredView(source, R.id.llCountyRepresent, "field 'llCountyRepresent' and method 'onViewClicked'");
        target.llCountyRepresent = Utils.castView(view, R.id.llCountyRepresent, "field 'llCountyRepresent'", LinearLayout.class);
        view7f0802f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llCityRepresent, "field 'llCityRepresent' and method 'onViewClicked'");
        target.llCityRepresent = Utils.castView(view, R.id.llCityRepresent, "field 'llCityRepresent'", LinearLayout.class);
        view7f0802f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.llShengRepresent, "field 'llShengRepresent' and method 'onViewClicked'");
        target.llShengRepresent = Utils.castView(view, R.id.llShengRepresent, "field 'llShengRepresent'", LinearLayout.class);
        view7f080305 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last clickable row; its view is kept in view7f0802f7 for unbind.
        view = Utils.findRequiredView(source, R.id.llNationalRepresent, "field 'llNationalRepresent' and method 'onViewClicked'");
        target.llNationalRepresent = Utils.castView(view, R.id.llNationalRepresent, "field 'llNationalRepresent'", LinearLayout.class);
        view7f0802f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(android.view.View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied to a local before the field is set to null, so the fields can still be
        // cleared through it.
        AgentFragment target = this.target;
        // A second call to unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any fragment code that reads these fields gets null rather than views
        // from the old layout.
        target.rrvView = null;
        target.tvAgentCompanyMoney = null;
        target.tvCompanyInvite = null;
        target.tvAgentPersonalMoney = null;
        target.tvPersonalInvite = null;
        target.tvAgentMiniInvasiveMoney = null;
        target.tvMiniInvasiveInvite = null;
        target.tvAgentExperience = null;
        target.tvExperienceInvite = null;
        target.llMyAgency = null;
        target.tvExperienceAgencyNum = null;
        target.tvYesterdayAgencyNum = null;
        target.tvLastWeekAgencyNum = null;
        target.tvCompanyAgencyNum = null;
        target.tvPersonalAgencyNum = null;
        target.tvMiniInvasiveAgencyNum = null;
        target.llCountyRepresent = null;
        target.llCityRepresent = null;
        target.llShengRepresent = null;
        target.llNationalRepresent = null;

        // The listeners are detached before the references are dropped, because each anonymous
        // listener holds the fragment captured from the constructor.
        view7f08055d.setOnClickListener(null);
        view7f08055d = null;
        view7f0805a0.setOnClickListener(null);
        view7f0805a0 = null;
        view7f080587.setOnClickListener(null);
        view7f080587 = null;
        view7f080572.setOnClickListener(null);
        view7f080572 = null;
        view7f0802f5.setOnClickListener(null);
        view7f0802f5 = null;
        view7f0802f3.setOnClickListener(null);
        view7f0802f3 = null;
        view7f0802f1.setOnClickListener(null);
        view7f0802f1 = null;
        view7f080305.setOnClickListener(null);
        view7f080305 = null;
        view7f0802f7.setOnClickListener(null);
        view7f0802f7 = null;
    }
}
