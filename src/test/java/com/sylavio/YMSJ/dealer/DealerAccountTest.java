package com.sylavio.YMSJ.dealer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.sylavio.YMSJ.R;
import com.sylavio.YMSJ.viewpresent.agent.AgentFragment;
import com.sylavio.YMSJ.viewpresent.agent.equitycard.EquityCardActivity;
import com.sylavio.YMSJ.viewpresent.mine.develop.statement.OperationStatementActivity;
import com.sylavio.YMSJ.viewpresent.mine.distributorrenewal.activity.ContractRecordsActivity;

import org.junit.Test;

/** The dealer account (no contracts: the empty hint; the records themselves: DealerOrderScreensTest), the business newspaper, the agent dashboard. */
public class DealerAccountTest extends DealerTest {

    /** A dealer without contracts sees the empty hint. */
    @Test
    public void noContractsShowsTheEmptyHint() {
        login(AGENT, SEED_PASSWORD);
        ContractRecordsActivity a = start(ContractRecordsActivity.class);
        waitFor(() -> a.findViewById(R.id.img_empty).getVisibility() == View.VISIBLE);
    }

    /** The newspaper counts the agent's dealers. */
    @Test
    public void newspaperCountsTheDealers() {
        login(AGENT, SEED_PASSWORD);
        OperationStatementActivity a = start(OperationStatementActivity.class);
        waitFor(() -> "招商累计总人数: 4人".equals(((TextView) a.findViewById(R.id.tv_people_num)).getText().toString()));
    }

    /** The agent dashboard's company invite opens the equity card. */
    @Test
    public void agentDashboardOpensTheEquityCard() {
        loginAsSeedUser();
        AppCompatActivity host = start(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, AgentFragment.newInstance()).commitNow();
        tap(host, R.id.tvCompanyInvite);
        assertTrue(next(host) instanceof EquityCardActivity);
    }
}
