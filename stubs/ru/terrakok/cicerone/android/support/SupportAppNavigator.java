// Stand-in for Cicerone 5.x (ru.terrakok.cicerone; not served by the registry): written from this project's callers.
package ru.terrakok.cicerone.android.support;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.LinkedList;

import ru.terrakok.cicerone.Navigator;
import ru.terrakok.cicerone.Screen;
import ru.terrakok.cicerone.commands.Back;
import ru.terrakok.cicerone.commands.BackTo;
import ru.terrakok.cicerone.commands.Command;
import ru.terrakok.cicerone.commands.Forward;
import ru.terrakok.cicerone.commands.Replace;

/**
 * Applies commands to one activity: fragment screens go into {@code containerId} through the
 * fragment manager (back stack entries are named by screen key), activity screens are started.
 * {@code localStackCopy} mirrors the back stack names while a batch is applied.
 * Unknown commands are ignored; subclasses handle their own in {@link #applyCommand}.
 */
public class SupportAppNavigator implements Navigator {
    protected final FragmentActivity activity;
    protected final FragmentManager fragmentManager;
    protected final int containerId;
    protected LinkedList<String> localStackCopy = new LinkedList<>();

    public SupportAppNavigator(FragmentActivity activity, int containerId) {
        this(activity, activity.getSupportFragmentManager(), containerId);
    }

    public SupportAppNavigator(FragmentActivity activity, FragmentManager fragmentManager, int containerId) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
    }

    @Override
    public void applyCommands(Command[] commands) {
        // Earlier transactions must be done, so the back stack read below is the real one.
        fragmentManager.executePendingTransactions();
        localStackCopy = new LinkedList<>();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            localStackCopy.add(fragmentManager.getBackStackEntryAt(i).getName());
        }
        for (Command command : commands) {
            applyCommand(command);
        }
    }

    protected void applyCommand(Command command) {
        if (command instanceof Forward) {
            activityForward((Forward) command);
        } else if (command instanceof Replace) {
            activityReplace((Replace) command);
        } else if (command instanceof BackTo) {
            backTo((BackTo) command);
        } else if (command instanceof Back) {
            fragmentBack();
        }
    }

    protected void activityForward(Forward command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            startActivityIfResolved(screen, intent, createStartActivityOptions(command, intent));
        } else {
            fragmentForward(command);
        }
    }

    protected void fragmentForward(Forward command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Fragment next = createFragment(screen);
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), next, transaction);
        transaction.replace(containerId, next).addToBackStack(screen.getScreenKey()).commit();
        localStackCopy.add(screen.getScreenKey());
    }

    protected void activityReplace(Replace command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Intent intent = screen.getActivityIntent(activity);
        if (intent != null) {
            startActivityIfResolved(screen, intent, createStartActivityOptions(command, intent));
            activity.finish();
        } else {
            fragmentReplace(command);
        }
    }

    protected void fragmentReplace(Replace command) {
        SupportAppScreen screen = (SupportAppScreen) command.getScreen();
        Fragment next = createFragment(screen);
        boolean inStack = !localStackCopy.isEmpty();
        if (inStack) {
            // the top entry goes, the new screen takes its place at the same depth
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        setupFragmentTransaction(command, fragmentManager.findFragmentById(containerId), next, transaction);
        transaction.replace(containerId, next);
        if (inStack) {
            transaction.addToBackStack(screen.getScreenKey());
            localStackCopy.add(screen.getScreenKey());
        }
        transaction.commit();
    }

    protected void fragmentBack() {
        if (!localStackCopy.isEmpty()) {
            fragmentManager.popBackStack();
            localStackCopy.removeLast();
        } else {
            activityBack();
        }
    }

    protected void activityBack() {
        activity.finish();
    }

    protected void backTo(BackTo command) {
        Screen screen = command.getScreen();
        if (screen == null) {
            backToRoot();
            return;
        }
        String key = screen.getScreenKey();
        // the fragment manager pops to the topmost entry of that name, so look from the top too
        int index = localStackCopy.lastIndexOf(key);
        if (index == -1) {
            backToUnexisting((SupportAppScreen) screen);
            return;
        }
        while (localStackCopy.size() > index + 1) {
            localStackCopy.removeLast();
        }
        fragmentManager.popBackStack(key, 0);
    }

    private void backToRoot() {
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        localStackCopy.clear();
    }

    /** Called when {@link BackTo} names a screen that is not in the chain: goes to the root. */
    protected void backToUnexisting(SupportAppScreen screen) {
        backToRoot();
    }

    /** Hook to set animations or shared elements on the transaction; does nothing by default. */
    protected void setupFragmentTransaction(Command command,
                                            Fragment currentFragment,
                                            Fragment nextFragment,
                                            FragmentTransaction fragmentTransaction) {
    }

    /** Options passed to startActivity; none by default. */
    protected Bundle createStartActivityOptions(Command command, Intent activityIntent) {
        return null;
    }

    private void startActivityIfResolved(SupportAppScreen screen, Intent intent, Bundle options) {
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent, options);
        } else {
            unexistingActivity(screen, intent);
        }
    }

    /** Called when no activity handles the screen's intent; does nothing by default. */
    protected void unexistingActivity(SupportAppScreen screen, Intent activityIntent) {
    }

    protected Fragment createFragment(SupportAppScreen screen) {
        Fragment fragment = screen.getFragment();
        if (fragment == null) {
            errorWhileCreatingScreen(screen);
        }
        return fragment;
    }

    protected void errorWhileCreatingScreen(SupportAppScreen screen) {
        throw new RuntimeException("Can't create a screen: " + screen.getScreenKey());
    }
}
