/*
 * A serializable record of one signature: certificate issuer and subject, signer name and contact,
 * location, date, reason, a flag and the signature's frame rectangle. As in AnnotInfo, the
 * transient rectangle is written by hand after the default fields, led by a boolean that says
 * whether it is present.
 */
package org.melrodex.ui.viewer;

import android.graphics.Rect;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SignInfo implements Serializable
{
    /** 证书颁发方 */
    private String            cert_issuer;
    /** 证书主题 */
    private String            cert_subject;
    /** 标识签名签名方信息 */
    private String            contactInfo;
    /**
     * Boxed, so getFlag returns null until setFlag is called, and unboxing it before then throws
     * NullPointerException; setFlag takes an int and autoboxes it.
     */
    private Integer           flag;
    /** 标识区域 */
    private String            Location;
    /** 签名边框 */
    private transient Rect    rect;
    /** 签名日期 */
    private String            signDate;
    /** 签名原因 */
    private String            signReason;
    /** 标识签名签名方名字 */
    private String            signer_name;

    public String getCert_issuer()
    {
        return cert_issuer;
    }

    public String getCert_subject()
    {
        return cert_subject;
    }

    public String getContactInfo()
    {
        return contactInfo;
    }

    public Integer getFlag()
    {
        return flag;
    }

    public String getLocation()
    {
        return Location;
    }

    public Rect getRect()
    {
        return rect;
    }

    public String getSignDate()
    {
        return signDate;
    }

    public String getSignReason()
    {
        return signReason;
    }

    public String getSigner_name()
    {
        return signer_name;
    }

    public void setCert_issuer(String cert_issuer)
    {
        this.cert_issuer = cert_issuer;
    }

    public void setCert_subject(String cert_subject)
    {
        this.cert_subject = cert_subject;
    }

    public void setContactInfo(String contactInfo)
    {
        this.contactInfo = contactInfo;
    }

    public void setFlag(int flag)
    {
        this.flag = flag;
    }

    /**
     * Writes the field named Location; under default serialization that capitalised name is also
     * the field's name in the stream.
     */
    public void setLocation(String location)
    {
        Location = location;
    }

    /**
     * Builds a fresh Rect on each call; for example, (0, 0, 200, 80) gives a frame 200 wide and 80
     * high.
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

    public void setSignDate(String signDate)
    {
        this.signDate = signDate;
    }

    public void setSignReason(String signReason)
    {
        this.signReason = signReason;
    }

    public void setSigner_name(String signer_name)
    {
        this.signer_name = signer_name;
    }

    /**
     * Keeps the passed object itself, not a copy.
     */
    public void setRect(Rect rect)
    {
        this.rect = rect;
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        out.defaultWriteObject();
        // The marker makes a null rectangle come back as null rather than as an empty rectangle.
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
        in.defaultReadObject();
        if (in.readBoolean())
        {
            // Java evaluates arguments left to right, so the four reads land as left, top, right
            // and bottom, matching the write order.
            setRect(in.readInt(), in.readInt(), in.readInt(), in.readInt());
        }
    }

}
