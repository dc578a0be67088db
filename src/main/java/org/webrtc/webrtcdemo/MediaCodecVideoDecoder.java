/*
 * Decodes VP8 frames with Android MediaCodec and draws them to its own SurfaceView, timed against
 * the wall clock. pushBuffer queues frames under a lock on frameQueue. A dedicated looper thread
 * runs decodePendingBuffers every 5 ms: it claims free codec input slots, copies queued frames in,
 * collects decoded outputs and releases each one when its presentation time is due. start must
 * configure the codec before that thread's first pass. dispose ends the thread before stopping and
 * releasing the codec.
 */
package org.webrtc.webrtcdemo;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.media.MediaFormat;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.LinkedList;

class MediaCodecVideoDecoder {

  private static String TAG = "WEBRTC";
  private Thread looperThread;
  private DecodeHandler handler;

  MediaCodec codec;
  MediaFormat format;
  private ByteBuffer[] codecInputBuffers;
  private ByteBuffer[] codecOutputBuffers;

  private Context context;
  private SurfaceView surfaceView;

  /**
   * Offset turning media microseconds into wall-clock microseconds. -1 means not yet set;
   * mediaTimeToSystemTime sets it when the first output is drained.
   */
  private long deltaTimeUs;

  /**
   * Frames waiting for a codec input buffer; pushBuffer callers and the decode thread share it, so
   * every access locks on the list.
   */
  private LinkedList<Frame> frameQueue;
  private LinkedList<Integer> availableInputBufferIndices;
  /**
   * Kept in step with availableOutputBufferInfos: both gain and lose their head together, so equal
   * positions describe the same output buffer.
   */
  private LinkedList<Integer> availableOutputBufferIndices;
  private LinkedList<MediaCodec.BufferInfo> availableOutputBufferInfos;

  class Frame {
    public ByteBuffer buffer;
    public long timestampUs;

    Frame(ByteBuffer buffer, long timestampUs) {
      this.buffer = buffer;
      this.timestampUs = timestampUs;
    }
  }

  private enum CodecName {
    ON2_VP8,
    GOOGLE_VPX,
    EXYNOX_VP8
  }

  public static final int DECODE = 0;

  /**
   * Built on the looper thread, so its messages run there one at a time and decode passes never
   * overlap.
   */
  class DecodeHandler extends Handler {

    /**
     * Each DECODE runs one decode pass and then reschedules itself 5 ms later. An exception is
     * printed and the next pass is scheduled as well, so polling goes on with the next frame.
     */
    public void handleMessage(Message message) {
      try  {
        if(message.what == DECODE) {
          decodePendingBuffers();
          handler.sendMessageDelayed(handler.obtainMessage(DECODE), 5);
        }
      } catch (Exception e) {
        e.printStackTrace();
        handler.sendMessageDelayed(handler.obtainMessage(DECODE), 5);
      }
    }

  }

  /**
   * Quitting the looper lets Looper.loop return, so join can finish. The codec is stopped only
   * after the decode thread has ended, so no pass touches it during release.
   */
  public void dispose() {
    if (handler != null) {
      handler.getLooper().quit();
      try {
        looperThread.join();
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
      handler = null;
    }
    codec.stop();
    codec.release();
  }

  public SurfaceView getView() {
    return surfaceView;
  }

  /**
   * The codec must exist before the first DECODE pass reads it. If codec creation fails, false is
   * returned and no thread is started.
   */
  private boolean start(int fameWidth, int frameHeight) {
    deltaTimeUs = -1; //Will be initialized from first frame's timeUs.
    if(!setCodecState(fameWidth, frameHeight, CodecName.ON2_VP8)) {
      return false;
    }
    startLooperThread();
    handler.sendMessage(handler.obtainMessage(DECODE));
    return true;
  }

  /**
   * Only allocates the view and empty lists; no codec or thread exists until start.
   */
  public MediaCodecVideoDecoder(Context context) {
    this.context = context;
    surfaceView = new SurfaceView(context);
    frameQueue = new LinkedList<Frame>();
    availableInputBufferIndices = new LinkedList<Integer>();
    availableOutputBufferIndices = new LinkedList<Integer>();
    availableOutputBufferInfos = new LinkedList<MediaCodec.BufferInfo>();
  }

  /**
   * Reports a false condition by log and dialog but neither throws nor returns a status, so the
   * caller carries on.
   */
  private void check(boolean value, String message) {
    if (value) {
      return;
    }
    Log.e("WEBRTC-CHECK", message);
    AlertDialog alertDialog = new AlertDialog.Builder(context).create();
    alertDialog.setTitle("WebRTC Error");
    alertDialog.setMessage(message);
    alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK",
      new DialogInterface.OnClickListener() {
        public void onClick(DialogInterface dialog, int which) {
          SensorsDataAutoTrackHelper.trackDialog(dialog, which); } });
    alertDialog.show();
  }

  /**
   * Only ON2_VP8 sets a MIME type on the format; the other two choose a decoder component by name.
   * An IOException from creation returns false, and any other exception is rethrown as
   * RuntimeException. Configuring with the view's surface makes releaseOutputBuffer(index, true)
   * draw to the screen.
   */
  private boolean setCodecState(int fameWidth, int frameHeight,
                                CodecName codecName) {
    format = new MediaFormat();
    format.setInteger(MediaFormat.KEY_WIDTH, fameWidth);
    format.setInteger(MediaFormat.KEY_HEIGHT, frameHeight);

    try {
      switch(codecName) {
        case ON2_VP8:
          format.setString(MediaFormat.KEY_MIME,
            "video/x-vnd.on2.vp8");
          codec = MediaCodec.createDecoderByType(
            "video/x-vnd.on2.vp8");
          break;
        case GOOGLE_VPX:
          codec = MediaCodec.createByCodecName(
            "OMX.google.vpx.decoder");
          break;
        case EXYNOX_VP8:
          codec = MediaCodec.createByCodecName(
            "OMX.Exynos.VP8.Decoder");
          break;
        default:
          return false;
      }
    } catch (Exception e) {
      if (e instanceof IOException) {
        Log.e(TAG, "Failed to create MediaCodec for VP8.", e);
        return false;
      }
      throw new RuntimeException(e);
    }

    Surface surface = surfaceView.getHolder().getSurface();
    codec.configure(format, surface, null, 0);
    codec.start();
    // The arrays are cached; decodePendingBuffers refreshes the output array when the codec
    // returns INFO_OUTPUT_BUFFERS_CHANGED.
    codecInputBuffers = codec.getInputBuffers();
    codecOutputBuffers = codec.getOutputBuffers();
    return true;
  }

  /**
   * The handler must be created on the new thread to bind to its Looper, so the caller waits on
   * this object until the thread publishes it. The null test in the while loop covers both a
   * notify sent before the wait and spurious wake-ups.
   */
  private void startLooperThread() {
    looperThread = new Thread() {
      public void run() {
        Looper.prepare();
        synchronized(MediaCodecVideoDecoder.this) {
          handler = new DecodeHandler();
          MediaCodecVideoDecoder.this.notify();
        }
        Looper.loop();
      }
    };
    looperThread.start();
    synchronized(MediaCodecVideoDecoder.this) {
      try {
        while (handler == null) {
          MediaCodecVideoDecoder.this.wait();
        }
      } catch (InterruptedException e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Stores the caller's buffer itself in the Frame, so its contents must stay unchanged until the
   * frame is fed. Milliseconds become microseconds, e.g. 40 ms gives 40000.
   */
  private void pushBuffer(ByteBuffer buffer, long timestampMs) {
    long timestampUs = timestampMs * 1000;

    try {
      synchronized(frameQueue) {
        frameQueue.add(new Frame(buffer, timestampUs));
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  // True if the frameQueue is not empty.
  private boolean hasFrame() {
    synchronized(frameQueue) {
      return !frameQueue.isEmpty();
    }
  }

  /**
   * removeFirst throws on an empty list. feedInputBuffer calls hasFrame first, and only the decode
   * thread removes frames, so the queue cannot empty in between.
   */
  private Frame dequeueFrame() {
    synchronized(frameQueue) {
      return frameQueue.removeFirst();
    }
  }

  /**
   * codec.flush hands every buffer back to the codec, so held indices and infos would be stale;
   * they are cleared first.
   */
  private void flush() {
    availableInputBufferIndices.clear();
    availableOutputBufferIndices.clear();
    availableOutputBufferInfos.clear();
    codec.flush();
  }

  /**
   * The first call fixes the offset so that this media time maps to now. Example:
   * presentationTimeUs 2000000 drained when the clock reads 9000000000 µs gives a delta of
   * 8998000000. A later 2040000 then maps to 9000040000, 40 ms after the first.
   */
  private long mediaTimeToSystemTime(long mediaTimeUs) {
    if (deltaTimeUs == -1) {
      long nowUs = System.currentTimeMillis() * 1000;
      deltaTimeUs = nowUs - mediaTimeUs;
    }
    return deltaTimeUs + mediaTimeUs;
  }

  /**
   * Non-blocking pass (timeout 0): it claims at most one new input index and one new output index,
   * then feeds and drains as far as the lists allow.
   */
  private void decodePendingBuffers() {
    int index = codec.dequeueInputBuffer(0);

    if (index != MediaCodec.INFO_TRY_AGAIN_LATER) {
      availableInputBufferIndices.add(index);
    }

    while (feedInputBuffer()) {}
    // A fresh BufferInfo is needed each pass because the object stays in
    // availableOutputBufferInfos until its buffer is released.
    MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
    index = codec.dequeueOutputBuffer(info, 0);

    if (index >= 0) {
      availableOutputBufferIndices.add(index);
      availableOutputBufferInfos.add(info);
    }

    // Other negative results, such as try-again or a format change, are not acted on.
    if (index == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
      codecOutputBuffers = codec.getOutputBuffers();
    }

    while (drainOutputBuffer()) {}

  }

  /**
   * Returns true after feeding one frame, so the caller's loop runs until free input indices or
   * queued frames run out.
   */
  private boolean feedInputBuffer() {
    if(availableInputBufferIndices.isEmpty()) {
      return false;
    }
    if(!hasFrame()) {
      return false;
    }

    Frame decoderBuffer = dequeueFrame();
    ByteBuffer decodeBuffer = decoderBuffer.buffer;
    int index = availableInputBufferIndices.pollFirst();
    ByteBuffer inputBuffer = codecInputBuffers[index];
    // check only reports. If the input buffer is smaller, put then throws BufferOverflowException,
    // which handleMessage catches.
    check(
      inputBuffer.capacity() >= decodeBuffer.capacity(),
      "Buffer is too small to copy a frame."
    );

    // Rewinding both makes put copy from position 0 of the frame into position 0 of the codec
    // buffer.
    decodeBuffer.rewind();
    inputBuffer.rewind();
    inputBuffer.put(decodeBuffer);

    try {
      // The size passed is the frame buffer's capacity. The microsecond timestamp returns on the
      // output side as presentationTimeUs, which drainOutputBuffer schedules by.
      codec.queueInputBuffer(
        index,
        0,
        decodeBuffer.capacity(),
        decoderBuffer.timestampUs,
        0
      );
    } catch (MediaCodec.CryptoException e) {
      check(
        false,
        "CryptoException w/ errorCode " + e.getErrorCode() +
                ", '" + e.getMessage() + "'"
      );
    }

    return true;
  }

  /**
   * Peeks rather than removes, so a frame not yet due stays at the head. Returning false then
   * stops the drain loop, keeping later frames queued behind it in order.
   */
  private boolean drainOutputBuffer() {
    if(availableOutputBufferIndices.isEmpty()) {
      return false;
    }

    int index = availableOutputBufferIndices.peekFirst();
    MediaCodec.BufferInfo info = availableOutputBufferInfos.peekFirst();

    // The end-of-stream buffer is reported and left at the head of both lists, so later drains
    // stop at it as well.
    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
      check(false, "Saw output end of stream.");
      return false;
    }

    long timestampUs = mediaTimeToSystemTime(info.presentationTimeUs);
    long nowUs = System.currentTimeMillis() * 1000;
    long lateByUs = nowUs - timestampUs;

    // Hold frames that are more than 10 ms early; drop frames more than 30 ms late.
    if (lateByUs < -10000) {
      return false;
    }

    // Example: lateByUs -15000 returned above and waits; -5000 or 30000 renders; 45000 releases
    // the buffer without drawing.
    boolean render = lateByUs <= 30000;
    if (!render) {
      Log.d(TAG, "video late by " + lateByUs + " us. Skipping...");
    }

    // render false drops the frame but still returns the buffer to the codec. Both list heads are
    // removed together to stay aligned.
    codec.releaseOutputBuffer(index, render);
    availableOutputBufferIndices.removeFirst();
    availableOutputBufferInfos.removeFirst();
    return true;
  }
}
