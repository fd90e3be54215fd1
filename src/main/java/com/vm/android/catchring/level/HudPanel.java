/*
 * Shows level, elapsed time and score as five text items in a row, and runs a seconds clock from
 * the elapsed times passed to its a(float) override. Each whole second crossed notifies the
 * TimeListener and refreshes the time text. reset zeroes the clock, while level and score are
 * pushed in from outside.
 */
package com.vm.android.catchring.level;

import java.text.MessageFormat;

import org.andengine.c.a_2;

import com.vm.android.catchring.LevelScene;
import com.vm.android.catchring.TextureLoader;

public final class HudPanel extends a_2 {
    private HudText levelLabel;
    private HudText levelText;
    private HudText timeLabel;
    private HudText timeText;
    private HudText scoreText;

    /**
     * Running total of accepted frame time; seconds holds its whole part as last shown.
     */
    private float elapsedTime = 0f;
    private int seconds = 0;
    private TimeListener timeListener;

    public HudPanel(LevelScene scene) {
        super(20f, 0);
        e(70);

        TextureLoader textureLoader = scene.getTextures();
        org.andengine.opengl.d.e bufferManager = scene.getVertexBufferManager();

        levelLabel = new HudText(40f, textureLoader.getFont(), "Level -", bufferManager);
        levelText = new HudText(115f, textureLoader.getFont(), "0", 2, bufferManager);

        timeLabel = new HudText(160f, textureLoader.getFont(), "Time -", bufferManager);
        timeText = new HudText(235f, textureLoader.getFont(), "0", 5, bufferManager);

        scoreText = new HudText(340f, textureLoader.getFont(), "0", 5, bufferManager);

        b(levelLabel);
        b(levelText);
        b(timeLabel);
        b(timeText);
        b(scoreText);

        setLevel(0);
        updateTimeText();
        setScore(0);
    }

    private void updateTimeText() {
        int minutes = seconds / 60;
        int seconds = this.seconds % 60;
        // The local seconds shadows the field; 125 s prints as 2:05, with the second part padded
        // to two digits.
        timeText.a(MessageFormat.format("{0,number}:{1,number,00}", minutes, seconds));
    }

    public void reset() {
        elapsedTime = 0f;
        seconds = 0;
        updateTimeText();
    }

    @Override
    protected void a(float pSecondsElapsed) {
        super.a(pSecondsElapsed);

        // Steps longer than one second are dropped, so each call crosses at most one whole-second
        // boundary.
        if (pSecondsElapsed > 1f) {
            return;
        }

        elapsedTime += pSecondsElapsed;

        // For example, 0.98 + 0.05 = 1.03 gives 1 against 0. The listener fires before seconds and
        // the text change, so setListener must have been called by then.
        if ((int)elapsedTime != seconds) {
            timeListener.onSecondTick();
            seconds = (int) elapsedTime;
            updateTimeText();
        }
    }

    public void setLevel(int level) {
        levelText.a(String.valueOf(level));
    }

    public void setListener(TimeListener timeListener) {
        this.timeListener = timeListener;
    }

    public int getSeconds() {
        return seconds;
    }

    public void setScore(int score) {
        scoreText.a(String.valueOf(score));
    }
}
