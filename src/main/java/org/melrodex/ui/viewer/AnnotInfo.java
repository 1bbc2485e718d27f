/*
 * A serializable record of one annotation: author, content, subject, modification time, an int
 * flag and its bounding rectangle. The rectangle is transient, so default serialization skips it;
 * writeObject and readObject carry it by hand as a presence flag followed by four ints.
 */
package org.melrodex.ui.viewer;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class AnnotInfo implements Serializable
{
    /** 用来标识作者 */
    private String             author;
    /** 批注内容 */
    private String             content;
    private int                flag;
    /** 修改时间 */
    private String             modifytime;
    /**
     * Transient, so it is written by hand in writeObject.
     */
    private transient Rect     rect;
    /** 主题 */
    private String             subject;

    public String getAuthor()
    {
        return author;
    }

    public String getContent()
    {
        return content;
    }

    public int getFlag()
    {
        return flag;
    }

    public String getModifytime()
    {
        return modifytime;
    }

    public Rect getRect()
    {
        return rect;
    }

    public String getSubject()
    {
        return subject;
    }

    public void setAuthor(String author)
    {
        this.author = author;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    public void setModifytime(String modifytime)
    {
        this.modifytime = modifytime;
    }

    /**
     * Builds a new Rect, so the object holds its own copy of the four numbers; for example, (10,
     * 20, 110, 70) gives a box 100 wide and 50 high.
     */
    public void setRect(int left,int top,int right,int bottom)
    {
        Rect tmpRect = new Rect();
        tmpRect.left = left;
        tmpRect.top = top;
        tmpRect.right = right;
        tmpRect.bottom = bottom;
        this.rect = tmpRect;
    }

    /**
     * Stores the caller's object itself, so later changes the caller makes to it show up here;
     * null clears the rectangle.
     */
    public void setRect(Rect rect)
    {
        this.rect = rect;
    }

    public void setSubject(String subject)
    {
        this.subject = subject;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        // The boolean marker lets readObject tell a missing rectangle from one whose four
        // coordinates are all zero.
        out.writeBoolean(rect != null);
        if (rect != null)
        {
            out.writeInt(rect.left);
            out.writeInt(rect.top);
            out.writeInt(rect.right);
            out.writeInt(rect.bottom);
        }
    }

    private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException
    {
        // Reads must mirror the write order: default fields, then the marker, then left, top,
        // right and bottom. If the marker is false, rect stays null.
        in.defaultReadObject();
        if (in.readBoolean())
        {
            int left = in.readInt();
            int top = in.readInt();
            int right = in.readInt();
            int bottom = in.readInt();
            rect = new Rect(left, top, right, bottom);
        }
    }

}
