/*
 * Walks an animated character toward a tapped point and draws it from a sprite sheet. Each onDraw
 * call first runs update, which sleeps 40 ms, then steps the position 5 px toward the click,
 * horizontally before vertically. It then picks the sheet row from the direction and the column
 * from the frame counter. The frame is drawn shifted left by xDrag.
 */
package kie0006.mineadventurer;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

public class Sprite {

    Bitmap bitmap;
    GameActivity.GameScreenView view;
    int x;
    int y;
    int ySpeed;
    int xSpeed;
    int currentFrame = 0;
    int width;
    int height;
    int direction = 0;
    int xDrag;

    public Sprite(GameActivity.GameScreenView view, Bitmap bitmap, int tileSize)
    {
        this.bitmap = bitmap;
        this.view = view;
        // The sheet is a 4x4 grid, with rows for directions and columns for animation frames, so
        // one frame is a quarter of each side.
        height = bitmap.getHeight()/4;
        width = bitmap.getWidth()/4;
        x = tileSize/2;
        y = tileSize/2;
        ySpeed = 0;
        xSpeed = 0;
        xDrag = 0;

    }

    public int getX(){return x;}
    public int getY(){return y;}


    /**
     * moves the sprite towards the click and draws its current frame,
     * shifted left by xDrag
     */

    public void onDraw(Canvas canvas, int xClick, int yClick, int xDrag)
    {
        update(xClick, yClick);
        int srcX = currentFrame*width;
        int srcY = direction*height;
        Rect src = new Rect(srcX, srcY, srcX+width, srcY+height);
        // xDrag only offsets the drawn position; x itself stays in unshifted coordinates.
        Rect dst = new Rect(x - xDrag, y, x+width - xDrag, y+height);
        canvas.drawBitmap(bitmap, src, dst, null);
        this.xDrag = xDrag;
    }

    /**
     * update x,y position of image
     * @param xClick x click position
     * @param yClick y click position
     */

    private void update(int xClick, int yClick) {
        try {
            // This sleep runs on the thread that calls onDraw, pacing the animation to about 25
            // frames per second.
            Thread.sleep(40);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        setSpeed(xClick, yClick);

        if (xSpeed > 0)
        {
            direction = 1;
        } else if (xSpeed < 0) {
            direction = 3;
        } else if (ySpeed > 0) {
            direction = 0;
        } else if (ySpeed < 0) {
            direction = 2;
        }

        if (xSpeed != 0 || ySpeed != 0) {
            // The frame advances only while moving, cycling 0,1,2,3,0; when standing still the
            // last frame stays.
            currentFrame = ++currentFrame % 4;
        }

        x = x + xSpeed;
        y = y + ySpeed;

    }

    private void setSpeed(int xClick, int yClick)
    {
        // Vertical movement starts only once x exactly equals xClick.
        if (x != xClick)
        {
            ySpeed = 0;
            if (Math.abs(xClick - x) > 5)
            {
                if (xClick > x)
                {
                    xSpeed = 5;
                } else {
                    xSpeed = -5;
                }
            } else {
                xSpeed = 0;
                // Within 5 px it snaps to the target; for example x=98 and xClick=100 sets x to
                // 100 instead of overshooting to 103.
                x = xClick;
            }
        } else {
            xSpeed = 0;
            if (Math.abs(yClick - y) > 5)
            {
                if (yClick > y)
                {
                    ySpeed = 5;
                }
                if (yClick < y)
                {
                    ySpeed = -5;
                }
            } else {
                ySpeed = 0;
                y = yClick;
            }
        }
    }
}
