/*
 * Robolectric tests that each field of the generated R.raw class resolves, by id and by name, to a
 * raw resource of that name whose stream begins with "RIFF", and that one raw resource opens as a
 * file descriptor of a fixed length.
 */
package com.belmelin.speakisland;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RawResourcesTest {

    @Test
    public void everyRawIdOpensTheResourceOfItsName() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        Field[] fields = R.raw.class.getFields();
        // The field count is pinned, so adding or removing any raw resource fails here until this
        // number changes.
        assertEquals(1374, fields.length);
        for (Field field : fields) {
            int id = field.getInt(null);
            assertEquals(field.getName(), resources.getResourceEntryName(id));
            assertEquals("raw", resources.getResourceTypeName(id));
            // Looking the name up under the app package must give back the same id, so names and
            // ids agree both ways.
            assertEquals(id, resources.getIdentifier(field.getName(), "raw", "com.belmelin.speakisland"));
            try (InputStream in = resources.openRawResource(id)) {
                // Only the first four bytes are read; the field name labels any failure.
                assertArrayEquals(field.getName(), "RIFF".getBytes(StandardCharsets.US_ASCII), in.readNBytes(4));
            }
        }
    }

    @Test
    public void rawIdOpensAsAFileDescriptor() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        try (AssetFileDescriptor fd = resources.openRawResourceFd(R.raw.assets_audio_0cb24adb4c87)) {
            assertEquals(124, fd.getLength());
        }
    }
}
