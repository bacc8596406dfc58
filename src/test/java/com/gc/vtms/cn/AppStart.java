package com.gc.vtms.cn;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.gc.vtms.cn.ui.MileageActivity;

import org.junit.Test;

/**
 * The start: the stand-in server, then LoginActivity from the launcher, a login as driver1, and what the home screen shows.
 * Run with: mvn -B test -Dtest=AppStart -Dsurefire.failIfNoSpecifiedTests=false
 */
public class AppStart extends AppTestCase {

    @Test
    public void start() {
        System.out.println("VTMS stand-in server on " + server.getPort() + "; logging in as driver1");
        HomeActivity home = login("driver1", "123456");
        System.out.println("Home screen: " + home.getClass().getSimpleName() + ", mileage prompt with "
                + awaitIntent(home, MileageActivity.class).getStringExtra("mileage"));
        RecyclerView tasks = (RecyclerView) home.findViewById(R.id.task_recyclerview);
        waitFor(() -> tasks.getAdapter().getItemCount() > 0);
        System.out.println("Tabs: " + text(home.findViewById(R.id.nav_item_currrent), R.id.tab_title) + " | "
                + text(home.findViewById(R.id.nav_item_cost), R.id.tab_title) + " | "
                + text(home.findViewById(R.id.nav_item_old), R.id.tab_title) + " | "
                + text(home.findViewById(R.id.nav_item_user_center), R.id.tab_title));
        System.out.println("Current tasks:");
        for (int i = 0; i < tasks.getAdapter().getItemCount(); i++) {
            View task = item(tasks, i);
            System.out.println("  " + text(task, R.id.taskno) + "  " + text(task, R.id.startaddr) + " -> "
                    + text(task, R.id.endaddr) + "  " + text(task, R.id.starttime));
        }
    }
}
