/*
 * Supplies one grid cell per AppModel in a list: each cell shows an icon and the app's name, opens
 * the app on tap, and offers to uninstall it on long press. getView inflates layout_app_item only
 * when no recycled view is passed in, then rebinds the icon, label and both listeners for the
 * current position. This means a reused cell never keeps data from its earlier position. Icons for
 * a fixed set of names come from bundled drawables, and all other apps use the model's own image.
 * A long press opens a confirm dialog whose YES button starts the system uninstall screen for that
 * package.
 */
package app.launcher.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briredex.iossoftware.R;
import com.briredex.iossoftware.launcher.model.AppModel;

import java.util.List;

public class AppGridAdapter extends BaseAdapter {

    /**
     * Used to inflate cells, look up launch intents, start activities and build the uninstall
     * dialog.
     */
    public Context context;
    /**
     * Indexed directly by grid position in getItem, getView and both listeners.
     */
    public List<AppModel> apps;

    public AppGridAdapter(Context context, List<AppModel> apps, int columns) {
        this.context = context;
        this.apps = apps;
    }

    @Override
    public int getCount() {
        return apps.size();
    }

    @Override
    public Object getItem(int i) {
        return apps.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot, not the app, if the list is
        // reordered.
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // Reuse a recycled cell when one is given. Inflate with attachToRoot false because the
        // grid adds the returned view itself.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.layout_app_item, viewGroup, false);

        }
        // The clickable area of the cell; both click listeners are set on it rather than on the
        // grid.
        LinearLayout appViewLay = view.findViewById(R.id.layoutAppItem);
        Log.d("TAG", "getView: app name...." + apps.get(position).getName());
        Log.d("TAG", "getView: app name...." + apps.get(position).getPackageName());

        String appName = apps.get(position).getName();

        ImageView imgViewApp = view.findViewById(R.id.imageViewApp);

        // Names match ignoring case, and the first matching branch wins. For example, "messages"
        // gets ic_messages. Every branch sets the image, so a recycled cell never shows its old
        // icon.
        if (appName.equalsIgnoreCase("Messages")) {
            imgViewApp.setImageResource(R.drawable.ic_messages);
        } else if (appName.equalsIgnoreCase("Settings")) {
            imgViewApp.setImageResource(R.drawable.ic_settings);
        } else if (appName.equalsIgnoreCase("Contacts")) {
            imgViewApp.setImageResource(R.drawable.ic_contacts);
        } else if (appName.equalsIgnoreCase("Phone")) {
            imgViewApp.setImageResource(R.drawable.ic_phone);
        } else if (appName.equalsIgnoreCase("Email")) {
            imgViewApp.setImageResource(R.drawable.ic_mail);
        } else if (appName.equalsIgnoreCase("Camera")) {
            imgViewApp.setImageResource(R.drawable.ic_camera);
        } else if (appName.equalsIgnoreCase("Chrome")) {
            imgViewApp.setImageResource(R.drawable.ic_safari);
        } else if (appName.equalsIgnoreCase("Music")) {
            imgViewApp.setImageResource(R.drawable.ic_music);
        } else if (appName.equalsIgnoreCase("Maps")) {
            imgViewApp.setImageResource(R.drawable.ic_maps);
        } else if (appName.equalsIgnoreCase("Gallery")) {
            imgViewApp.setImageResource(R.drawable.ic_photos);
        } else if (appName.equalsIgnoreCase("Video")) {
            imgViewApp.setImageResource(R.drawable.ic_videos);
        } else if (appName.equalsIgnoreCase("Clock")) {
            imgViewApp.setImageResource(R.drawable.ic_clock);
        } else if (appName.equalsIgnoreCase("Calculator")) {
            imgViewApp.setImageResource(R.drawable.ic_app_calculator);
        } else if (appName.equalsIgnoreCase("Radio")) {
            imgViewApp.setImageResource(R.drawable.system_fmradio);
        } else if (appName.equalsIgnoreCase("Play Store")) {
            imgViewApp.setImageResource(R.drawable.google_playstore);
        } else if (appName.equalsIgnoreCase("Voice Recorder")) {
            imgViewApp.setImageResource(R.drawable.system_soundrecorder);
        } else if (appName.equalsIgnoreCase("My Files")) {
            imgViewApp.setImageResource(R.drawable.system_filemanager);
        } else if (appName.equalsIgnoreCase("File Manager")) {
            imgViewApp.setImageResource(R.drawable.system_filemanager);
        } else if (appName.equalsIgnoreCase("Calendar")) {
            imgViewApp.setImageResource(R.drawable.system_calendar);
        } else if (appName.equalsIgnoreCase("Samsung Notes")) {
            imgViewApp.setImageResource(R.drawable.system_notes);
        }else if (appName.equalsIgnoreCase("Notes")) {
            imgViewApp.setImageResource(R.drawable.system_notes);
        } else if (appName.equalsIgnoreCase("Compass")) {
            imgViewApp.setImageResource(R.drawable.system_compass);
        } else if (appName.equalsIgnoreCase("News")) {
            imgViewApp.setImageResource(R.drawable.system_news);
        } else if (appName.equalsIgnoreCase("Weather")) {
            imgViewApp.setImageResource(R.drawable.system_weather);
        }else {
            // Any name not listed above falls back to the drawable stored in the model.
            imgViewApp.setImageDrawable(apps.get(position).getImage());
        }

        TextView txtAppLabel = view.findViewById(R.id.tv_app_label);
        txtAppLabel.setText(apps.get(position).getName());

        // A fresh listener per bind captures this cell's current position and replaces the one
        // left from the cell's earlier use.
        appViewLay.setOnLongClickListener(new UninstallLongClickListener(this, position));
        appViewLay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The launch intent is looked up at tap time, not bind time, so it reflects the
                // package's current state.
                Intent launchIntent = context.getPackageManager()
                        .getLaunchIntentForPackage(apps.get(position).getPackageName());
                // A package with no launch intent (e.g. one uninstalled since the list was built)
                // has nothing to open.
                if (launchIntent == null) {
                    return;
                }
                // NEW_TASK lets the start work from a non-Activity Context. CLEAR_TOP reuses an
                // existing instance of the target in its task by clearing the activities above it.
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(launchIntent);
            }
        });
        return view;
    }


    /**
     * Long click listener to uninstall app when long pressed
     */
    public class UninstallLongClickListener implements View.OnLongClickListener {

        /**
         * The adapter whose context and list the dialog and uninstall intent read from.
         */
        private final AppGridAdapter adapter;
        /**
         * The grid position captured when the cell was bound; it indexes adapter.apps when the
         * dialog opens and again on YES.
         */
        private final int position;

        public UninstallLongClickListener(
                AppGridAdapter adapter,
                int position
        ) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public boolean onLongClick(View view) {
            // The appcompat AlertDialog needs a context with a Theme.AppCompat theme.
            AlertDialog.Builder adb = new AlertDialog.Builder(adapter.context);
            adb.setTitle("Uninstall App");
            adb.setMessage("Do you to uninstall " + adapter.apps.get(position).getName() + "?");

            // YES gets this listener so it can reach the same adapter and position.
            adb.setPositiveButton("YES", new UninstallConfirmListener(this));
            adb.setNegativeButton("NO", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int i) {
                    dialog.dismiss();
                }
            });
            adb.show();
            // Returning true consumes the long press, so the cell's normal click does not also
            // launch the app.
            return true;
        }

        /**
         * Listener invoked when confirmation dialog  is positively clicked
         */
        public class UninstallConfirmListener implements DialogInterface.OnClickListener {

            /**
             * Gives access to the outer listener's adapter and position.
             */
            private final AppGridAdapter.UninstallLongClickListener listener;

            public UninstallConfirmListener(
                    AppGridAdapter.UninstallLongClickListener listener
            ) {
                this.listener = listener;
            }

            @Override
            public void onClick(DialogInterface dialog, int i) {
                // Close dialog
                dialog.dismiss();
                // ACTION_DELETE with a package: URI opens the system's own uninstall confirmation
                // for that package.
                Intent uninstallIntent = new Intent(Intent.ACTION_DELETE);
                uninstallIntent.setData(Uri.parse("package:" + listener.adapter.apps.get(listener.position).getPackageName()));
                listener.adapter.context.startActivity(uninstallIntent);
                // The entry stays until the app is really gone: the launcher's AppInstallReceiver
                // reloads the pages when the package is removed, and not if the user cancels.
            }
        }
    }
}
