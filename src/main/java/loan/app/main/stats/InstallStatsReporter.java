/*
 * Writes the device id to a file in the public Downloads folder and sends it to the portal.
 * Clearing the app's data removes neither the file nor the record. Logging is the only result of
 * the report, and failures are not retried.
 */
package loan.app.main.stats;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import loan.app.main.network.ApiClient;

/** Records the install in Downloads, where it outlives the app's data, and reports it to the portal. */
public class InstallStatsReporter {
    public void report(Context context, String deviceId, String fileName) throws IOException {
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // mkdirs is ignored when the folder already exists.
        folder.mkdirs();
        // The file is named after fileName plus ".txt", and it is overwritten on each call. A
        // write error throws before the portal is contacted.
        try (FileWriter writer = new FileWriter(new File(folder, fileName + ".txt"))) {
            writer.write(deviceId);
        }
        // Sent after the file is closed; the outcome only reaches the log under the tag "data".
        ApiClient.instance.service().reportInstall(deviceId, context.getPackageName()).enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                Log.i("data", "Install reported: " + response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                Log.e("data", "Install report failed", t);
            }
        });
    }
}
