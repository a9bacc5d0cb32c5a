/*
 * Stand-in for a helper of LiTr's demo app (not in the served LiTr 1.4.16): builds a GL filter
 * that draws an image from a Uri over each video frame, at a size and position relative to the
 * frame and with a rotation in degrees.
 */
package com.linkedin.android.litr.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.util.Log;

import com.linkedin.android.litr.filter.GlFilter;
import com.linkedin.android.litr.filter.Transform;
import com.linkedin.android.litr.filter.util.GlFilterUtil;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public class TransformationUtil {

    private static final String TAG = "TransformationUtil";

    /** Null when the image can't be read. */
    public static GlFilter createGlFilter(Context context, Uri overlayUri, PointF size, PointF position, float rotation) {
        Bitmap bitmap = null;
        try (InputStream in = context.getContentResolver().openInputStream(overlayUri)) {
            // Only a still image is drawn here. LiTr's demo helper plays a GIF overlay as an
            // animation, while BitmapFactory decodes just its first frame.
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e(TAG, "cannot read overlay " + overlayUri, e);
        }
        return bitmap == null ? null : new BitmapOverlayFilter(bitmap, new Transform(size, position, rotation));
    }

    /** Draws a textured quad with alpha blending over the current frame. */
    private static class BitmapOverlayFilter implements GlFilter {
        private static final String VERTEX_SHADER =
                "uniform mat4 uMvp;\n"
                        + "attribute vec4 aPosition;\n"
                        + "attribute vec2 aTexCoord;\n"
                        + "varying vec2 vTexCoord;\n"
                        + "void main() { gl_Position = uMvp * aPosition; vTexCoord = aTexCoord; }\n";
        private static final String FRAGMENT_SHADER =
                "precision mediump float;\n"
                        + "uniform sampler2D uTexture;\n"
                        + "varying vec2 vTexCoord;\n"
                        + "void main() { gl_FragColor = texture2D(uTexture, vTexCoord); }\n";
        // x, y, u, v for a triangle strip; v is flipped because bitmaps are stored top row first
        private static final float[] QUAD = {-1f, -1f, 0f, 1f, 1f, -1f, 1f, 1f, -1f, 1f, 0f, 0f, 1f, 1f, 1f, 0f};

        private final Bitmap bitmap;
        private final Transform transform;
        private final FloatBuffer quad;
        private float[] mvpMatrix;
        private int program;
        private int texture;

        BitmapOverlayFilter(Bitmap bitmap, Transform transform) {
            this.bitmap = bitmap;
            this.transform = transform;
            quad = ByteBuffer.allocateDirect(QUAD.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
            quad.put(QUAD).position(0);
        }

        @Override
        public void init() {
            program = GLES20.glCreateProgram();
            GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER));
            GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER));
            GLES20.glLinkProgram(program);
            int[] ids = new int[1];
            GLES20.glGenTextures(1, ids, 0);
            texture = ids[0];
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
        }

        @Override
        public void setVpMatrix(float[] vpMatrix, int vpMatrixOffset) {
            float[] vp = new float[16];
            System.arraycopy(vpMatrix, vpMatrixOffset, vp, 0, 16);
            mvpMatrix = GlFilterUtil.createFilterMvpMatrix(vp, transform);
        }

        @Override
        public void apply(long presentationTimeNs) {
            GLES20.glUseProgram(program);
            GLES20.glEnable(GLES20.GL_BLEND);
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
            GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvpMatrix, 0);
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
            GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
            int position = GLES20.glGetAttribLocation(program, "aPosition");
            int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
            quad.position(0);
            GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(position);
            quad.position(2);
            GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 16, quad);
            GLES20.glEnableVertexAttribArray(texCoord);
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
            GLES20.glDisableVertexAttribArray(position);
            GLES20.glDisableVertexAttribArray(texCoord);
            GLES20.glDisable(GLES20.GL_BLEND);
        }

        @Override
        public void release() {
            GLES20.glDeleteProgram(program);
            GLES20.glDeleteTextures(1, new int[]{texture}, 0);
            bitmap.recycle();
        }

        private static int compile(int type, String source) {
            int shader = GLES20.glCreateShader(type);
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            return shader;
        }
    }
}
