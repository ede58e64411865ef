/*
 * Drives BaseRefreshActivity's paging through Screen, a list screen built in code. Its data list
 * backs both the adapter and getAdapterData, so whatever the base class replaces or appends is
 * exactly what the RecyclerView shows. The tests feed pages straight into checkPage and read back
 * getPageNum. load() records the page number each time the refresh layout asks for data, and
 * checkDataView switches between the list and the empty text.
 */
package com.sylavio.YMSJ.base;

import static org.junit.Assert.assertEquals;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valviren.appframe.R;
import com.valviren.appframe.base.BaseRefreshActivity;
import com.valviren.appframe.interfaces.RefreshLoadListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * BaseRefreshActivity's paging, which the app's refreshable lists rest on: a pull reloads from
 * page 1, each page received moves on to the next, the first page replaces the list, a short page
 * ends loading more, and an empty list shows the empty text instead of the list.
 */
@RunWith(RobolectricTestRunner.class)
public class RefreshPagingTest {

    public static class Screen extends BaseRefreshActivity<Object, String> {
        /**
         * The one list shared by the adapter and the base class; it is never replaced, only
         * changed in place by the base class.
         */
        final List<String> data = new ArrayList<>();
        /**
         * One entry per load request, holding the page number the base class had set when it
         * asked.
         */
        final List<Integer> requestedPages = new ArrayList<>();
        SmartRefreshLayout refreshLayout;
        RecyclerView recyclerView;
        TextView empty;
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                return new RecyclerView.ViewHolder(new TextView(parent.getContext())) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                ((TextView) holder.itemView).setText(data.get(position));
            }

            @Override
            public int getItemCount() {
                return data.size();
            }
        };

        @Override
        public void onCreate() {
            FrameLayout root = new FrameLayout(this);
            refreshLayout = new SmartRefreshLayout(this);
            recyclerView = new RecyclerView(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(adapter);
            refreshLayout.addView(recyclerView);
            empty = new TextView(this);
            // The base class finds the empty view by this id; the tests check that its visibility
            // flips opposite to the list's.
            empty.setId(R.id.tvEmptyContent);
            root.addView(refreshLayout);
            root.addView(empty);
            setContentView(root);
        }

        @Override
        public void initData() {
        }

        @Override
        protected RefreshLoadListener load() {
            // Recording getPageNum here shows which page a pull-to-refresh reset to before it
            // requested data.
            return () -> requestedPages.add(getPageNum());
        }

        @Override
        public SmartRefreshLayout getRefreshLayout() {
            return refreshLayout;
        }

        @Override
        public List<String> getAdapterData() {
            return data;
        }

        @Override
        public RecyclerView getDataView() {
            return recyclerView;
        }

        @Override
        public RecyclerView.Adapter getAdapter() {
            return adapter;
        }
    }

    /**
     * Builds count labels numbered from 'from': items(100, 3) gives "item 100", "item 101", "item
     * 102".
     */
    private static List<String> items(int from, int count) {
        List<String> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add("item " + (from + i));
        }
        return list;
    }

    @Test
    public void pagesAppendAndAPullStartsOver() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // Two full pages of ten: page 1 fills the list with 10 items, page 2 appends to make 20,
        // and the page number moves on to 3.
        screen.checkPage(screen.getPageNum(), items(0, 10));
        screen.checkPage(screen.getPageNum(), items(10, 10));
        assertEquals(20, screen.data.size());
        assertEquals(3, screen.getPageNum());

        // autoRefresh(0) starts a pull with no delay, and idling two seconds lets it get as far as
        // calling load.
        screen.getRefreshLayout().autoRefresh(0);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        // Exactly one request, for page 1: the pull reset the page number from 3.
        assertEquals(Collections.singletonList(1), screen.requestedPages);

        // A three-item first page replaces all twenty items rather than appending, and still moves
        // the page number on to 2.
        screen.checkPage(screen.getPageNum(), items(100, 3));
        screen.checkDataView();
        assertEquals(Arrays.asList("item 100", "item 101", "item 102"), screen.data);
        assertEquals(2, screen.getPageNum());
        assertEquals(View.GONE, screen.empty.getVisibility());
        assertEquals(View.VISIBLE, screen.recyclerView.getVisibility());
    }

    @Test
    public void anEmptyFirstPageShowsTheEmptyText() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        // An empty page 1 leaves the page number at 1 instead of advancing it, and the empty text
        // takes the list's place.
        screen.checkPage(1, new ArrayList<String>());
        screen.checkDataView();
        assertEquals(View.VISIBLE, screen.empty.getVisibility());
        assertEquals(View.GONE, screen.recyclerView.getVisibility());
        assertEquals(1, screen.getPageNum());
    }
}
