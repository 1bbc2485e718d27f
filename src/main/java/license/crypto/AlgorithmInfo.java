/*
 * Wraps an algorithm identifier integer and its octet-holder parameters, converting them to and
 * from a two-element ASN.1 sequence. getInstance returns existing instances unchanged and parses
 * sequences. toPrimitive writes algorithm first and parameters second, which is the same order the
 * sequence constructor reads back by position.
 */
package license.crypto;

import com.vendor.security.license.asn1.Asn1Container;
import com.vendor.security.license.asn1.Asn1Integer;
import com.vendor.security.license.asn1.Asn1OctetHolder;
import com.vendor.security.license.asn1.Asn1Primitive;
import com.vendor.security.license.asn1.Asn1Sequence;
import com.vendor.security.license.asn1.AsnVector;
import com.vendor.security.license.asn1.AttributeValue;
import com.vendor.security.license.asn1.EncodedSequence;

public class AlgorithmInfo implements AttributeValue {
    private Asn1Integer algorithm;
    private Asn1OctetHolder parameters;

    public AlgorithmInfo(Asn1Integer algorithm, Asn1OctetHolder parameters) {
        this.algorithm = algorithm;
        this.parameters = parameters;
    }

    public static AlgorithmInfo getInstance(Object obj)
    {
        // A null argument yields null rather than an error, and an existing instance is returned
        // as is.
        if(obj == null || obj instanceof AlgorithmInfo)
        {
            return (AlgorithmInfo)obj;
        }
        if(obj instanceof Asn1Sequence)
        {
            return new AlgorithmInfo((Asn1Sequence)obj);
        }
        // By this point obj is non-null, so getClass is reachable.
        throw new IllegalArgumentException("unknown object in factory " + obj.getClass().getName());
    }

    @Override
    public Asn1Primitive toPrimitive() {
        AsnVector acl = new Asn1Container();

        // Order matters: the sequence constructor expects algorithm at position 0 and parameters
        // at position 1.
        acl.add(algorithm);
        acl.add(parameters);

        return new EncodedSequence(acl);
    }

    public Asn1OctetHolder getParameters()
       {
           return parameters;
       }

       public Asn1Integer getAlgorithm()
       {
           return algorithm;
       }

    public AlgorithmInfo(Asn1Sequence as) {
           // The casts throw ClassCastException if the elements at positions 0 and 1 are not of
           // these types.
           algorithm = (Asn1Integer)as.getObjectAt(0);
           parameters = (Asn1OctetHolder)as.getObjectAt(1);
       }
}
