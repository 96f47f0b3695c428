/*
 * Inflates the shared info page and gathers three kinds of figures: RAM from ActivityManager,
 * storage from a StatFs on the data directory, and CPU details from the runtime and Build. It
 * writes them as one text block into info_text. Sizes pass through Formatter.formatFileSize, so
 * they appear with units. The figures are a snapshot taken when the view is created.
 */
package app.settings;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.mirivex.koasdappincs.R;

/**
 * Second "System Info" page, beside the battery page: memory, internal storage and processor, as
 * the device reports them.
 */
public class SystemInfoTwoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.info_page_fragment, container, false);
        Context context = requireContext();
        // getMemoryInfo fills this object in place, so it has to be called before totalMem and
        // availMem are read.
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // The data directory lies on internal storage, and the total and available bytes both come
        // from this one StatFs.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) rootView.findViewById(R.id.info_text)).setText(
                "Total RAM: " + Formatter.formatFileSize(context, memory.totalMem)
                        + "\nAvailable RAM: " + Formatter.formatFileSize(context, memory.availMem)
                        + "\nInternal storage: " + Formatter.formatFileSize(context, storage.getTotalBytes())
                        + "\nFree storage: " + Formatter.formatFileSize(context, storage.getAvailableBytes())
                        + "\nCPU cores: " + Runtime.getRuntime().availableProcessors()
                        + "\nCPU ABI: " + Build.SUPPORTED_ABIS[0]);
        return rootView;
    }
}
