// Stand-in for the Support Library's android.support.v4.content.FileProvider: a ContentProvider
// whose getUriForFile maps a file under a root named in the provider's
// android.support.FILE_PROVIDER_PATHS xml (files-path, external-path) to content://authority/name/path.
package android.support.v4.content;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import java.io.File;

import org.xmlpull.v1.XmlPullParser;

public class FileProvider extends ContentProvider {

    public static Uri getUriForFile(Context context, String authority, File file) {
        String name = null;
        String root = null;
        String path;
        ProviderInfo info = context.getPackageManager().resolveContentProvider(authority, PackageManager.GET_META_DATA);
        try (XmlResourceParser in = context.getResources().getXml(info.metaData.getInt("android.support.FILE_PROVIDER_PATHS"))) {
            path = file.getCanonicalPath();
            for (int type = in.next(); type != XmlPullParser.END_DOCUMENT; type = in.next()) {
                File base = type != XmlPullParser.START_TAG ? null
                        : "files-path".equals(in.getName()) ? context.getFilesDir()
                        : "external-path".equals(in.getName()) ? Environment.getExternalStorageDirectory() : null;
                if (base == null) {
                    continue;
                }
                // 取包含该文件的最长根
                String r = new File(base, in.getAttributeValue(null, "path")).getCanonicalPath();
                if (path.startsWith(r + "/") && (root == null || r.length() > root.length())) {
                    root = r;
                    name = in.getAttributeValue(null, "name");
                }
            }
        } catch (Exception e) {
            throw new IllegalArgumentException("Failed to parse " + authority + " paths", e);
        }
        if (root == null) {
            throw new IllegalArgumentException("Failed to find configured root that contains " + path);
        }
        return new Uri.Builder().scheme("content").authority(authority)
                .encodedPath(Uri.encode(name) + '/' + Uri.encode(path.substring(root.length() + 1), "/")).build();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("No external inserts");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external updates");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("No external deletes");
    }
}
