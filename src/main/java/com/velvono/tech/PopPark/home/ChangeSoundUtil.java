/*
 * Records stereo 16-bit PCM from the microphone on a background thread. It skips reads while the
 * input is quiet and buffers reads once the loudness rises above a threshold. When the loudness
 * falls again, it writes the buffer as a WAV file and sends message 1 to the given Handler.
 * startListen and startListen2 run the same detection loop; they differ in how the loop can end
 * and in the rates written to the header. Both use the same static buffer, byte count, path and
 * thread fields, so two listens running at once would overwrite each other's data.
 */
package com.velvono.tech.PopPark.home;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class ChangeSoundUtil {
    /**
     * Sample rate asked of AudioRecord; it also sizes the capture buffer at rate × 2 bytes × 60.
     */
    private static final int RECORDER_SAMPLERATE = 8000;
    /**
     * Bits per sample, matching ENCODING_PCM_16BIT; this value is also written into the header's
     * bits-per-sample field.
     */
    private static final int RECORDER_BPP = 16;
    private static final int AUDIO_SOURCE = MediaRecorder.AudioSource.MIC;
    private static final int CHANNEL_CONFIG = AudioFormat.CHANNEL_IN_STEREO;
    private static final int AUDIO_FORMAT = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Threshold for the sum of the last three per-read loudness figures: a sum above it starts
     * capture, and once capture has begun a sum at or below it ends the segment.
     */
    private static final int START_RECORD_FROM = 100;
    private static final String TAG = "VoiceDetection";

    /**
     * Thread of the latest listen call; each call replaces it without waiting for an earlier
     * thread.
     */
    private static Thread listenThread = null;
    /**
     * Capture buffer, reallocated at the start of each listen; at 8000 Hz stereo 16-bit (32000
     * bytes per second) its length holds 30 seconds.
     */
    static byte[] totalByteBuffer;
    /**
     * Count of valid bytes in totalByteBuffer; reset to 0 at each start and never above the buffer
     * length.
     */
    static int totalReadBytes = 0;
    /**
     * Volatile because stopListen writes it on another thread while startListen's loop reads it.
     */
    static volatile boolean isRuning = true;
    /**
     * Path of the last WAV file, assigned before the write.
     */
    static String audioPath = "";

    /**
     * Starts a new recording thread and returns at once. The loop ends when stopListen clears
     * isRuning or after one segment is saved; either way the recorder is stopped and released. A
     * stop during speech drops the buffered bytes without writing a file.
     */
    public static void startListen(final Handler handler) {
        listenThread = new Thread(new Runnable() {
            @Override
            public void run() {

                //开始录制
                isRuning = true;
                // Each read asks for up to this minimum buffer size, so one loudness figure covers
                // one buffer's worth of audio.
                int bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE,
                        CHANNEL_CONFIG, AUDIO_FORMAT);
                AudioRecord audioRecord = new AudioRecord(AUDIO_SOURCE, RECORDER_SAMPLERATE,
                        CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
                audioRecord.startRecording();
                byte audioBuff[] = new byte[bufferSize];
                int tmpBufferCount = 0;
                // Becomes true on the first loud sum and is never reset within a run.
                boolean isSpeaking = false;
                // Ring of the last three loudness figures, indexed by tmpBufferCount % 3. It
                // starts as zeros, so the first two sums include empty slots.
                float tempFloatBuff[] = new float[3];
                float tmpTotalNoise = 0;

                //定义总录制长度已经位置
                totalReadBytes = 0;
                //定义8位的二进制数组
                totalByteBuffer = new byte[RECORDER_SAMPLERATE * RECORDER_BPP / 8 * 60];

                while (isRuning) {
                    //每次在缓冲区读取返回的短整数
                    float totalAbsValue = 0.0f;
                    short sample = 0;
                    // Returns the number of bytes actually filled; the loudness divisor and the
                    // copy below use this count.
                    int numberOfReadBytes = audioRecord.read(audioBuff, 0, bufferSize);
                    // Builds a signed little-endian 16-bit sample: the low byte is masked to
                    // 0..255 and the high byte keeps its sign. Bytes 0x34, 0x12 give 4660, and
                    // bytes 0x00, 0xFF give -256.
                    for (int i = 0; i < bufferSize; i += 2) {
                        //读取该次分贝内容（定长16）放到返回字节中
                        sample = (short) ((audioBuff[i] & 0xff) | audioBuff[i + 1] << 8);
                        // Adds each sample's magnitude divided by the number of samples in the
                        // read, so the total is a per-read loudness figure.
                        totalAbsValue = totalAbsValue + (Math.abs(sample) / (numberOfReadBytes / 2));
                    }
                    //此处存储前3次的总的音量数据。
                    tempFloatBuff[tmpBufferCount % 3] = totalAbsValue;
                    //初始化音量累计总和，结合三次的总和决定是否录音。
                    tmpTotalNoise = 0;
                    // Sums the ring: figures 20, 30 and 60 give 110, above the threshold of 100,
                    // while 20, 30 and 40 give 90.
                    for (int i = 0; i < 3; i++) {
                        tmpTotalNoise += tempFloatBuff[i];
                    }
                    // Four cases follow. Quiet and not speaking skips the read. Loud and not
                    // speaking sets isSpeaking and falls through, so the else branch keeps the
                    // triggering read. Quiet after speaking saves and ends the loop. Loud while
                    // speaking appends. Reads before the trigger are never stored.
                    if (tmpTotalNoise >= 0 && tmpTotalNoise <= START_RECORD_FROM && !isSpeaking) {
                        //如果这段时间没有说话
                        Log.i(TAG, "1");
                        // The counter still advances during silence, so the next figure lands in
                        // the next ring slot.
                        tmpBufferCount++;
                        continue;
                    } else if (tmpTotalNoise > START_RECORD_FROM && !isSpeaking) {
                        //如果一开始就说话了
                        Log.i(TAG, "2");
                        isSpeaking = true;
                    }
                    if (tmpTotalNoise >= 0 && tmpTotalNoise <= START_RECORD_FROM && isSpeaking) {
                        //一开始就说话了，记录了一段，然后就停止说话了
                        Log.i(TAG, "说话结束");
                        //保存Audio文件
                        byte finalAudioBuff[] = new byte[totalReadBytes];
                        byte tempAudioBuff[] = new byte[totalReadBytes];
                        for (int i = 0; i < totalReadBytes; i++) {
                            finalAudioBuff[i] = totalByteBuffer[i];
                            tempAudioBuff[i] = totalByteBuffer[i];
                        }
                        Log.i(TAG, "Save audio to file.");
                        // Saves under an AudioRecorder folder in external storage, created if
                        // absent; each save overwrites FinalAudio.wav there.
                        String path = Environment.getExternalStorageDirectory().getPath();
                        File file = new File(path, "AudioRecorder");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        audioPath = file.getAbsolutePath() + "/" + "FinalAudio.wav";
                        long totalAudioLen = 0;
                        long totalDataLen = totalAudioLen + 36;
                        long longSampleRate = 11200;
                        int channels = 2;
                        long byteRate = 44800;
                        totalAudioLen = totalReadBytes;
                        // The RIFF size counts everything after its own 8 bytes, which is the 36
                        // remaining header bytes plus the data; 32000 data bytes give 32036.
                        totalDataLen = totalAudioLen + 36;
                        // A 44-byte WAV header followed by the PCM data.
                        byte finalBuff[] = new byte[totalReadBytes + 44];
                        // RIFF/WAVE header
                        finalBuff[0] = 'R';
                        finalBuff[1] = 'I';
                        finalBuff[2] = 'F';
                        finalBuff[3] = 'F';
                        // Multi-byte header fields are little-endian: 32036 (0x7D24) is written as
                        // 0x24, 0x7D, 0x00, 0x00.
                        finalBuff[4] = (byte) (totalDataLen & 0xff);
                        finalBuff[5] = (byte) ((totalDataLen >> 8) & 0xff);
                        finalBuff[6] = (byte) ((totalDataLen >> 16) & 0xff);
                        finalBuff[7] = (byte) ((totalDataLen >> 24) & 0xff);
                        finalBuff[8] = 'W';
                        finalBuff[9] = 'A';
                        finalBuff[10] = 'V';
                        finalBuff[11] = 'E';
                        finalBuff[12] = 'f';
                        finalBuff[13] = 'm';
                        finalBuff[14] = 't';
                        finalBuff[15] = ' ';
                        // 2 bytes; 1 整个格式，1代表PCM，2代表有压缩的。
                        finalBuff[16] = 16;
                        finalBuff[17] = 0;
                        finalBuff[18] = 0;
                        finalBuff[19] = 0;
                        finalBuff[20] = 1;
                        finalBuff[21] = 0;
                        // Channel count 2 matches CHANNEL_IN_STEREO; bytes 16 to 19 above hold the
                        // fmt chunk length 16.
                        finalBuff[22] = (byte) channels;
                        finalBuff[23] = 0;
                        // Bytes 24 to 27 take the rate from longSampleRate, and bytes 28 to 31
                        // take byteRate.
                        finalBuff[24] = (byte) (longSampleRate & 0xff);
                        // 采样步>>8
                        finalBuff[25] = (byte) ((longSampleRate >> 8) & 0xff);
                        finalBuff[26] = (byte) ((longSampleRate >> 16) & 0xff);
                        finalBuff[27] = (byte) ((longSampleRate >> 24) & 0xff);
                        finalBuff[28] = (byte) (byteRate & 0xff);
                        finalBuff[29] = (byte) ((byteRate >> 8) & 0xff);
                        finalBuff[30] = (byte) ((byteRate >> 16) & 0xff);
                        finalBuff[31] = (byte) ((byteRate >> 24) & 0xff);
                        // Block align is bytes per frame, 2 channels × 2 bytes = 4; byte 34 holds
                        // the bits per sample.
                        finalBuff[32] = 4;
                        finalBuff[33] = 0;
                        finalBuff[34] = RECORDER_BPP;
                        finalBuff[35] = 0;
                        finalBuff[36] = 'd';
                        finalBuff[37] = 'a';
                        finalBuff[38] = 't';
                        finalBuff[39] = 'a';
                        // Data size is totalReadBytes, which is capped by the buffer length and so
                        // fits the four bytes.
                        finalBuff[40] = (byte) (totalAudioLen & 0xff);
                        finalBuff[41] = (byte) ((totalAudioLen >> 8) & 0xff);
                        finalBuff[42] = (byte) ((totalAudioLen >> 16) & 0xff);
                        finalBuff[43] = (byte) ((totalAudioLen >> 24) & 0xff);
                        for (int i = 0; i < totalReadBytes; i++) {
                            finalBuff[44 + i] = finalAudioBuff[i];
                        }
                        //写入文件
                        FileOutputStream outStream;
                        try {
                            // Write errors are only printed, and the handler is not notified.
                            outStream = new FileOutputStream(audioPath);
                            try {
                                // Closed in finally, so a failed write still releases the file
                                // before the catch prints the error.
                                outStream.write(finalBuff);
                            } finally {
                                outStream.close();
                            }
                            // Sent only after the file is written and closed, so the receiver can
                            // open audioPath.
                            handler.sendEmptyMessage(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        tmpBufferCount++;
                        // Ends the loop after one saved segment, so each start captures at most
                        // one utterance.
                        break;
                    } else {
                        //如果这段时间没有记录，正在说话
                        Log.i(TAG, "Recording Sound.");
                        // Appends this read at offset totalReadBytes in the 960000-byte buffer; past its end,
                        // the rest of the speech is dropped.
                        for (int i = 0; i < numberOfReadBytes && totalReadBytes + i < totalByteBuffer.length; i++) {
                            totalByteBuffer[totalReadBytes + i] = audioBuff[i];
                        }
                        // Advances the count by the bytes read, capped at the buffer length:
                        // 959000 stored plus 1600 read gives 960000, not 960600.
                        totalReadBytes = Math.min(totalReadBytes + numberOfReadBytes, totalByteBuffer.length);
                        tmpBufferCount++;
                    }
                }
                // Reached after a save or a stopListen; frees the microphone for other users.
                audioRecord.stop();
                audioRecord.release();
            }
        });
        listenThread.start();
    }

    /**
     * Runs the same detection and save as startListen, but loops with while(true) and does not set
     * isRuning. It therefore ends only after one segment is saved or an exception escapes;
     * stopListen does not stop it. The data is copied straight from the shared buffer.
     */
    public static void startListen2(final Handler handler) {
        listenThread = new Thread(new Runnable() {
            @Override
            public void run() {

                //开始录制
                int bufferSize = AudioRecord.getMinBufferSize(RECORDER_SAMPLERATE,
                        CHANNEL_CONFIG, AUDIO_FORMAT);
                AudioRecord audioRecord = new AudioRecord(AUDIO_SOURCE, RECORDER_SAMPLERATE,
                        CHANNEL_CONFIG, AUDIO_FORMAT, bufferSize);
                audioRecord.startRecording();
                byte audioBuff[] = new byte[bufferSize];
                int tmpBufferCount = 0;
                boolean isSpeaking = false;
                float tempFloatBuff[] = new float[3];
                float tmpTotalNoise = 0;

                //定义总录制长度已经位置
                totalReadBytes = 0;
                //定义8位的二进制数组
                totalByteBuffer = new byte[RECORDER_SAMPLERATE * RECORDER_BPP / 8 * 60];

                while (true) {
                    //每次在缓冲区读取返回的短整数
                    float totalAbsValue = 0.0f;
                    short sample = 0;
                    int numberOfReadBytes = audioRecord.read(audioBuff, 0, bufferSize);
                    for (int i = 0; i < bufferSize; i += 2) {
                        //读取该次分贝内容（定长16）放到返回字节中
                        sample = (short) ((audioBuff[i] & 0xff) | audioBuff[i + 1] << 8);
                        totalAbsValue = totalAbsValue + (Math.abs(sample) / (numberOfReadBytes / 2));
                    }
                    //此处存储前3次的总的音量数据。
                    tempFloatBuff[tmpBufferCount % 3] = totalAbsValue;
                    //初始化音量累计总和，结合三次的总和决定是否录音。
                    tmpTotalNoise = 0;
                    for (int i = 0; i < 3; i++) {
                        tmpTotalNoise += tempFloatBuff[i];
                    }
                    if (tmpTotalNoise >= 0 && tmpTotalNoise <= START_RECORD_FROM && !isSpeaking) {
                        //如果这段时间没有说话
                        Log.i(TAG, "1");
                        tmpBufferCount++;
                        continue;
                    } else if (tmpTotalNoise > START_RECORD_FROM && !isSpeaking) {
                        //如果一开始就说话了
                        Log.i(TAG, "2");
                        isSpeaking = true;
                    }
                    if (tmpTotalNoise >= 0 && tmpTotalNoise <= START_RECORD_FROM && isSpeaking) {
                        //一开始就说话了，记录了一段，然后就停止说话了
                        Log.i(TAG, "说话结束");
                        Log.i(TAG, "Save audio to file.");
                        String path = Environment.getExternalStorageDirectory().getPath();
                        File file = new File(path, "AudioRecorder");
                        if (!file.exists()) {
                            file.mkdirs();
                        }
                        audioPath = file.getAbsolutePath() + "/" + "FinalAudio.wav";
                        long totalAudioLen = 0;
                        long totalDataLen = totalAudioLen + 36;
                        // The header declares 8000 Hz with a byte rate of 8000 × 4-byte frames =
                        // 32000, matching the recording format.
                        long longSampleRate = RECORDER_SAMPLERATE;
                        int channels = 2;
                        long byteRate = 32000;
                        totalAudioLen = totalReadBytes;
                        totalDataLen = totalAudioLen + 36;
                        byte finalBuff[] = new byte[totalReadBytes + 44];
                        // RIFF/WAVE header
                        finalBuff[0] = 'R';
                        finalBuff[1] = 'I';
                        finalBuff[2] = 'F';
                        finalBuff[3] = 'F';
                        finalBuff[4] = (byte) (totalDataLen & 0xff);
                        finalBuff[5] = (byte) ((totalDataLen >> 8) & 0xff);
                        finalBuff[6] = (byte) ((totalDataLen >> 16) & 0xff);
                        finalBuff[7] = (byte) ((totalDataLen >> 24) & 0xff);
                        finalBuff[8] = 'W';
                        finalBuff[9] = 'A';
                        finalBuff[10] = 'V';
                        finalBuff[11] = 'E';
                        finalBuff[12] = 'f';
                        finalBuff[13] = 'm';
                        finalBuff[14] = 't';
                        finalBuff[15] = ' ';
                        // 2 bytes; 1 整个格式，1代表PCM，2代表有压缩的。
                        finalBuff[16] = 16;
                        finalBuff[17] = 0;
                        finalBuff[18] = 0;
                        finalBuff[19] = 0;
                        finalBuff[20] = 1;
                        finalBuff[21] = 0;
                        finalBuff[22] = (byte) channels;
                        finalBuff[23] = 0;
                        finalBuff[24] = (byte) (longSampleRate & 0xff);
                        // 采样步>>8
                        finalBuff[25] = (byte) ((longSampleRate >> 8) & 0xff);
                        finalBuff[26] = (byte) ((longSampleRate >> 16) & 0xff);
                        finalBuff[27] = (byte) ((longSampleRate >> 24) & 0xff);
                        finalBuff[28] = (byte) (byteRate & 0xff);
                        finalBuff[29] = (byte) ((byteRate >> 8) & 0xff);
                        finalBuff[30] = (byte) ((byteRate >> 16) & 0xff);
                        finalBuff[31] = (byte) ((byteRate >> 24) & 0xff);
                        finalBuff[32] = 4;
                        finalBuff[33] = 0;
                        finalBuff[34] = RECORDER_BPP;
                        finalBuff[35] = 0;
                        finalBuff[36] = 'd';
                        finalBuff[37] = 'a';
                        finalBuff[38] = 't';
                        finalBuff[39] = 'a';
                        finalBuff[40] = (byte) (totalAudioLen & 0xff);
                        finalBuff[41] = (byte) ((totalAudioLen >> 8) & 0xff);
                        finalBuff[42] = (byte) ((totalAudioLen >> 16) & 0xff);
                        finalBuff[43] = (byte) ((totalAudioLen >> 24) & 0xff);
                        for (int i = 0; i < totalReadBytes; i++) {
                            finalBuff[44 + i] = totalByteBuffer[i];
                        }
                        //写入文件
                        FileOutputStream outStream;
                        try {
                            outStream = new FileOutputStream(audioPath);
                            try {
                                outStream.write(finalBuff);
                            } finally {
                                outStream.close();
                            }
                            // As in startListen, a write error is only printed and no message is
                            // sent.
                            handler.sendEmptyMessage(1);
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        tmpBufferCount++;
                        // The break is the only normal exit from this loop, and it leads to the
                        // recorder release below.
                        break;
                    } else {
                        //如果这段时间没有记录，正在说话
                        Log.i(TAG, "Recording Sound.");
                        for (int i = 0; i < numberOfReadBytes && totalReadBytes + i < totalByteBuffer.length; i++) {
                            totalByteBuffer[totalReadBytes + i] = audioBuff[i];
                        }
                        // Same capped append as in startListen.
                        totalReadBytes = Math.min(totalReadBytes + numberOfReadBytes, totalByteBuffer.length);
                        tmpBufferCount++;
                    }
                }
                audioRecord.stop();
                audioRecord.release();
            }
        });
        listenThread.start();
    }

    /**
     * Clears the flag that startListen's loop checks before each read, so that thread finishes its
     * current read first. startListen2 ignores the flag, and the next startListen sets it back to
     * true.
     */
    public static void stopListen() {
        isRuning = false;
    }

}
