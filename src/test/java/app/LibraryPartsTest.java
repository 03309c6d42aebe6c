/*
 * Unit tests, run under Robolectric, that drive small library and support classes one at a time
 * and assert on what they return or on the state a call leaves behind. The nested helpers stand in
 * for callbacks. Recorder collects each result a continuation is resumed with. FontReport keeps
 * what a font callback receives. QueueLoop turns dispatches into queued tasks that run only when a
 * test asks. Tests that need Android objects take the Robolectric application as their context.
 */
package app;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.*;
import android.graphics.drawable.Icon;
import android.os.*;
import android.text.TextPaint;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.activity.result.ActivityResult;
import androidx.lifecycle.ViewModel;

import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.TextAppearanceFontCallback;
import com.google.android.material.textfield.PasswordToggleEndIconDelegate;

import java.nio.ByteBuffer;
import java.util.*;

import app.ads2.ObjectListHolder;
import app.compat.PasswordToggleListener;
import app.coroutines.intrinsics.SuspendBlockCoroutine;
import app.coroutines.loop.EventLoop;
import app.result.*;
import app.table.BufferTable;
import app.tint.IconTints;
import app.ui.handler.MainHandlerFactory;
import app.view.util.AllViewsCoroutineKt;
import app.viewmodel.*;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.sequences.SequencesKt;
import kotlinx.coroutines.internal.DispatchedContinuation;
import textappearance.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {
    /**
     * Two distinct ViewModel types, so the factory test can tell a matching initializer from a
     * non-matching one.
     */
    static class Vm extends ViewModel {
    }

    static class Other extends ViewModel {
    }

    /**
     * Completion continuation with an empty context that appends each result it gets, in order, so
     * a test can see whether a coroutine finished and with what.
     */
    static class Recorder implements Continuation<Object> {
        final List<Object> results = new ArrayList<>();

        @Override
        public CoroutineContext getContext() {
            return EmptyCoroutineContext.INSTANCE;
        }

        @Override
        public void resumeWith(Object result) {
            results.add(result);
        }
    }

    /**
     * Font callback that keeps the last typeface, its fallback flag and any failure reason; a
     * field left null shows that the matching callback never ran.
     */
    static class FontReport extends TextAppearanceFontCallback {
        Typeface font;
        Boolean fallback;
        Integer failure;

        @Override
        public void onFontRetrievalFailed(int reason) {
            failure = reason;
        }

        @Override
        public void onFontRetrieved(Typeface typeface, boolean isFallback) {
            font = typeface;
            fallback = isFallback;
        }
    }

    @Test
    public void viewModelFactoryCreatesForMatchingClassAndRejectsOthers() {
        // The initializer for Other comes first, so create must search past it to find the one for
        // Vm.
        ViewModelInitializerFactory factory = new ViewModelInitializerFactory(
                new ViewModelInitializer(Other.class), new ViewModelInitializer(Vm.class));
        assertNotNull(factory.create(Vm.class, new MutableCreationExtras()));
        // With only a non-matching initializer, create throws IllegalArgumentException, and its
        // message names the requested class.
        assertEquals("No initializer set for given class " + Vm.class.getName(), assertThrows(IllegalArgumentException.class,
                () -> new ViewModelInitializerFactory(new ViewModelInitializer(Other.class)).create(Vm.class, new MutableCreationExtras())).getMessage());
        // A factory with no initializers at all fails the same way.
        assertThrows(IllegalArgumentException.class, () -> new ViewModelInitializerFactory().create(Vm.class, new MutableCreationExtras()));
        // The overload without creation extras is unsupported and throws instead of falling back.
        assertThrows(UnsupportedOperationException.class, () -> factory.create(Vm.class));
        // MutableCreationExtras copies the entries it is given.
        MutableCreationExtras first = new MutableCreationExtras();
        assertTrue(first.extras.isEmpty());
        first.extras.put("key", 1);
        MutableCreationExtras copy = new MutableCreationExtras(first);
        first.extras.put("key", 2);
        // The copy still holds 1 after the original changes to 2, so the map was not shared.
        assertEquals(1, copy.extras.get("key"));
        // A null source is rejected with NullPointerException.
        assertThrows(NullPointerException.class, () -> new MutableCreationExtras(null));
    }

    @Test
    public void permissionResultMapsEachPermissionToGranted() {
        // Nulls in the permission list are dropped first, and the rest are paired by position with
        // the grant results, stopping at the shorter array: a, b, c against 0, -1 gives a to true
        // and b to false, and c is left out.
        Intent data = new Intent()
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", new String[]{"a", null, "b", "c"})
                .putExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS", new int[]{0, -1});
        PermissionResultContract contract = new PermissionResultContract();
        Map<?, ?> result = (Map<?, ?>) contract.parseResult(data, -1);
        assertEquals(2, result.size());
        assertEquals(true, result.get("a"));
        assertEquals(false, result.get("b"));
        // Result code 0, RESULT_CANCELED, gives an empty map instead of the RESULT_OK (-1)
        // mapping, and so do a null intent and an intent without the permission extras.
        assertTrue(((Map<?, ?>) contract.parseResult(data, 0)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(null, -1)).isEmpty());
        assertTrue(((Map<?, ?>) contract.parseResult(new Intent(), -1)).isEmpty());
    }

    @Test
    public void activityResultParserWrapsIntentAndCode() {
        Intent data = new Intent("x");
        ActivityResult result = (ActivityResult) new ActivityResultParser().parseResult(data, 7);
        // The parser keeps the very intent instance together with the result code.
        assertSame(data, result.data);
        assertEquals(7, result.resultCode);
    }

    @Test
    public void passwordToggleShowsAndHidesKeepingTheCursor() {
        EditText edit = new EditText(RuntimeEnvironment.getApplication());
        edit.setText("secret");
        edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
        // The cursor sits mid-text, so the test can see that each toggle restores it instead of
        // moving it.
        edit.setSelection(3);
        PasswordToggleEndIconDelegate delegate = new PasswordToggleEndIconDelegate(edit);
        PasswordToggleListener listener = new PasswordToggleListener(delegate);
        // First click: the transformation is removed so the text shows, and the delegate's checked
        // flag turns true.
        listener.onClick(edit);
        assertNull(edit.getTransformationMethod());
        assertEquals(3, edit.getSelectionEnd());
        assertTrue(delegate.checked);
        // Second click puts the password transformation back and clears checked; the cursor stays
        // at 3 both times.
        listener.onClick(edit);
        assertTrue(edit.getTransformationMethod() instanceof PasswordTransformationMethod);
        assertEquals(3, edit.getSelectionEnd());
        assertFalse(delegate.checked);
        // A delegate built with null still accepts a click; the test only needs this call to
        // return without throwing.
        new PasswordToggleListener(new PasswordToggleEndIconDelegate(null)).onClick(edit);
    }

    @Test
    public void iconTintsSetsTheTint() {
        Icon icon = Icon.createWithBitmap(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        IconTints.setTint(icon, ColorStateList.valueOf(Color.RED));
        assertEquals(Color.RED, icon.getTintList().getDefaultColor());
    }

    @Test
    public void textAppearanceAppliesSizeAndFallbackFontToPaint() {
        Context context = RuntimeEnvironment.getApplication();
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Large);
        TextPaint paint = new TextPaint();
        FontReport report = new FontReport();
        // updateDrawState sets size, typeface and color on the paint and reports the chosen
        // typeface to the callback.
        appearance.updateDrawState(context, paint, report);
        assertEquals(appearance.textSize, paint.getTextSize(), 0f);
        // No font family: the family index (default sans serif) is used and reported as fallback.
        assertEquals(Typeface.create(Typeface.SANS_SERIF, appearance.textStyle), paint.getTypeface());
        // The callback receives the same Typeface instance the paint now holds.
        assertSame(paint.getTypeface(), report.font);
        assertEquals(Boolean.TRUE, report.fallback);
        assertEquals(appearance.textColor.getDefaultColor(), paint.getColor());
    }

    @Test
    public void textAppearanceFallsBackToFamilyNameWhenFontResourceFails() {
        Context context = RuntimeEnvironment.getApplication();
        // Its font family is a string resource: not a font, so loading fails and the name is used.
        TextAppearance appearance = new TextAppearance(context, android.R.style.TextAppearance_Material_Body1);
        assertEquals("sans-serif", appearance.fontFamilyName);
        // The font resource cannot be loaded, so the family name is the only source left.
        assertFalse(appearance.isFontAvailable(context));
        TextPaint paint = new TextPaint();
        FontReport report = new FontReport();
        // updateMeasureState reports a failure and never calls onFontRetrieved, yet still puts a
        // typeface built from the family name and text style on the paint.
        appearance.updateMeasureState(context, paint, report);
        assertEquals(Integer.valueOf(-3), report.failure);
        assertNull(report.font);
        assertEquals(Typeface.create("sans-serif", appearance.textStyle), paint.getTypeface());
        // After the failed load, getFont hands back the object held in the font field.
        assertSame(appearance.font, appearance.getFont(context));
    }

    @Test
    public void typefaceWrapperAppliesFontUnlessDone() {
        CollapsingTextHelper helper = new CollapsingTextHelper();
        // MONOSPACE is the fallback the wrapper applies on failure; the helper's text paint shows
        // which typeface reached it.
        TypefaceCallbackWrapper wrapper = new TypefaceCallbackWrapper(new u4.b_2(helper), Typeface.MONOSPACE);
        wrapper.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.SERIF, helper.textPaint.getTypeface());
        // A failure replaces the typeface with the fallback given at construction.
        wrapper.onFontRetrievalFailed(1);
        assertSame(Typeface.MONOSPACE, helper.textPaint.getTypeface());
        // Once done is set, later results are dropped, so the paint keeps MONOSPACE.
        wrapper.done = true;
        wrapper.onFontRetrieved(Typeface.SERIF, false);
        assertSame(Typeface.MONOSPACE, helper.textPaint.getTypeface());
    }

    @Test
    public void suspendBlockRunsToItsResult() {
        Recorder direct = new Recorder();
        // The block gets the receiver x and a continuation; it returns a plain value, so the
        // coroutine completes at once with got x.
        new SuspendBlockCoroutine(direct, EmptyCoroutineContext.INSTANCE, (r, c) -> "got " + r, "x").resumeWith(kotlin.Unit.INSTANCE);
        assertEquals(Arrays.asList("got x"), direct.results);
        // A block that suspends completes with the value it is later resumed with.
        Recorder later = new Recorder();
        List<Continuation<Object>> held = new ArrayList<>();
        SuspendBlockCoroutine coroutine = new SuspendBlockCoroutine(later, EmptyCoroutineContext.INSTANCE,
                (r, c) -> { held.add(c); return IntrinsicsKt.getCOROUTINE_SUSPENDED(); }, null);
        coroutine.resumeWith(kotlin.Unit.INSTANCE);
        assertTrue(later.results.isEmpty());
        held.get(0).resumeWith("late");
        assertEquals(Arrays.asList("late"), later.results);
        // The state label reads 2 after the start and the later resume.
        assertEquals(2, coroutine.getLabel());
    }

    /**
     * Event loop whose dispatch queues the block as a DispatchedTask instead of running it, so the
     * test decides when it runs by calling processNextTask; shutdown only counts its calls.
     */
    static class QueueLoop extends EventLoop {
        int shutdowns;

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            enqueue((kotlinx.coroutines.DispatchedTask<?>) block);
        }

        @Override
        public void shutdown() {
            shutdowns++;
        }
    }

    @Test
    public void eventLoopRunsQueuedTasksAndShutsDownWhenUsesEnd() {
        QueueLoop loop = new QueueLoop();
        assertFalse(loop.processNextTask());
        Recorder recorder = new Recorder();
        // Resuming through a DispatchedContinuation on this loop goes through dispatch, so the
        // value waits in the queue.
        new DispatchedContinuation<>(loop, recorder).resumeWith("done");
        assertTrue(recorder.results.isEmpty());
        // Running the one queued task resumes the recorder with done and leaves the queue empty
        // again.
        assertTrue(loop.processNextTask());
        assertEquals(Arrays.asList("done"), recorder.results);
        assertFalse(loop.processNextTask());

        // 2L << 32 is two steps of 1L << 32; the test expects each decrementUseCount to remove one
        // step, so the count reaches zero on the second call.
        loop.setReferenceCount(2L << 32);
        loop.setCompleted(true);
        loop.decrementUseCount();
        assertEquals(0, loop.shutdowns);
        // Count zero with completed set calls shutdown once.
        loop.decrementUseCount();
        assertEquals(1, loop.shutdowns);
        loop.setCompleted(false);
        // With completed cleared, a further decrement does not call shutdown.
        loop.decrementUseCount();
        assertEquals(1, loop.shutdowns);
    }

    @Test
    public void mainHandlerFactoryCreatesAsyncHandler() {
        Handler handler = MainHandlerFactory.INSTANCE.createHandler(Looper.getMainLooper());
        assertSame(Looper.getMainLooper(), handler.getLooper());
        Message message = Message.obtain();
        // The 60 second delay keeps the message queued, so its asynchronous flag can be read
        // before it is handled.
        handler.sendMessageDelayed(message, 60_000);
        assertTrue(message.isAsynchronous());
        // Clearing every callback and message leaves nothing pending on the main looper.
        handler.removeCallbacksAndMessages(null);
    }

    @Test
    public void allViewsYieldsViewAndDescendantsDepthFirst() {
        Context context = RuntimeEnvironment.getApplication();
        LinearLayout root = new LinearLayout(context);
        LinearLayout inner = new LinearLayout(context);
        View a = new View(context), b = new View(context), c = new View(context);
        root.addView(a);
        root.addView(inner);
        inner.addView(b);
        root.addView(c);
        // Pre-order, depth first: each view comes before its children, and inner's child b comes
        // before root's next child c.
        assertEquals(Arrays.asList(root, a, inner, b, c), SequencesKt.toList(AllViewsCoroutineKt.getAllViews(root)));
        assertEquals(Arrays.asList(a), SequencesKt.toList(AllViewsCoroutineKt.getAllViews(a)));
    }

    @Test
    public void bufferTableReadsShortsWithinItsLength() {
        BufferTable table = new BufferTable();
        // The two 9 bytes lie before the offset and are never read; the table's four bytes are 0,
        // 5, 1, 0.
        table.buffer = ByteBuffer.wrap(new byte[]{9, 9, 0, 5, 1, 0});
        table.offset = 2;
        table.length = 4;
        // Index 0 reads the bytes at positions 2 and 3, 0 and 5, as a big-endian short: 5.
        assertEquals(5, table.getShortAt(0));
        // Index 2 reads 1 and 0: 1 * 256 + 0 = 256.
        assertEquals(256, table.getShortAt(2));
        // Index 4 equals the length and lies outside the table, so it reads as 0 instead of
        // throwing.
        assertEquals(0, table.getShortAt(4));
    }

    @Test
    public void objectListHolderCarriesItsTypeForGson() {
        // Gson needs the holder's Type to build the nested lists; with it the string stays a
        // string and the number comes back as the Double 3.0.
        ArrayList<ArrayList<Object>> rows = new com.google.gson.Gson().fromJson("[[\"1+2\",3.0]]", new ObjectListHolder().type);
        assertEquals(Arrays.asList("1+2", 3.0), rows.get(0));
    }
}
