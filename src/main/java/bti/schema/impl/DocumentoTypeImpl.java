package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.UnmarshallingEventHandler;
import bti.schema.impl.runtime.Util;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;
import bti.schema.impl.runtime.XMLSerializer;

import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Informacion de Documento
 * <p>
 * Holds one documento value: simple fields kept as String, three child objects. Setters store any
 * value as given, including null, with no parsing or range checks; the effect of null shows up
 * only when serializing.
 */
@SuppressWarnings({ "unchecked" })
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Totals and dates stay plain strings, so a value like "12.5" is written back exactly as
     * stored, with no number or date formatting.
     * Every value, the totals included, is kept as raw text with no conversion. A field stays null
     * until its element or attribute is read.
     */
    protected String _TotalPesoNeto;
    protected LocomotorasType _Locomotoras;
    protected String _TotalBultos;
    protected String _TotalVagones;
    protected String _NumeroReferencia;
    protected ParticipacionesType _Participaciones;
    protected String _Tren;
    protected String _TipoAccion;
    protected String _TotalPesoBruto;
    protected String _Tipo;
    protected String _Fecha;
    protected String _Version;
    protected String _Acta;
    protected TeltalinType _Teltalin;
    /**
     * Keeps a class reference to JAXBVersion from this package.
     */
    public final static Class version = JAXBVersion.class;
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return DocumentoType.class;
    }

    /**
     * Gets the value of the totalPesoNeto property.
     * 
     */
    public String getTotalPesoNeto() {
        return _TotalPesoNeto;
    }

    /**
     * Sets the value of the totalPesoNeto property.
     * 
     */
    public void setTotalPesoNeto(String value) {
        this._TotalPesoNeto = value;
    }

    /**
     * Gets the value of the locomotoras property.
     * 
     */
    public LocomotorasType getLocomotoras() {
        return _Locomotoras;
    }

    /**
     * Sets the value of the locomotoras property.
     * 
     */
    public void setLocomotoras(LocomotorasType value) {
        this._Locomotoras = value;
    }

    /**
     * Gets the value of the totalBultos property.
     * 
     */
    public String getTotalBultos() {
        return _TotalBultos;
    }

    /**
     * Sets the value of the totalBultos property.
     * 
     */
    public void setTotalBultos(String value) {
        this._TotalBultos = value;
    }

    /**
     * Gets the value of the totalVagones property.
     * 
     */
    public String getTotalVagones() {
        return _TotalVagones;
    }

    /**
     * Sets the value of the totalVagones property.
     * 
     */
    public void setTotalVagones(String value) {
        this._TotalVagones = value;
    }

    /**
     * Gets the value of the numeroReferencia property.
     * 
     */
    public String getNumeroReferencia() {
        return _NumeroReferencia;
    }

    /**
     * Sets the value of the numeroReferencia property.
     * 
     */
    public void setNumeroReferencia(String value) {
        this._NumeroReferencia = value;
    }

    /**
     * Gets the value of the participaciones property.
     * 
     */
    public ParticipacionesType getParticipaciones() {
        return _Participaciones;
    }

    /**
     * Sets the value of the participaciones property.
     * 
     */
    public void setParticipaciones(ParticipacionesType value) {
        this._Participaciones = value;
    }

    /**
     * Gets the value of the tren property.
     * 
     */
    public String getTren() {
        return _Tren;
    }

    /**
     * Sets the value of the tren property.
     * 
     */
    public void setTren(String value) {
        this._Tren = value;
    }

    /**
     * Gets the value of the tipoAccion property.
     * 
     */
    public String getTipoAccion() {
        return _TipoAccion;
    }

    /**
     * Sets the value of the tipoAccion property.
     * 
     */
    public void setTipoAccion(String value) {
        this._TipoAccion = value;
    }

    /**
     * Gets the value of the totalPesoBruto property.
     * 
     */
    public String getTotalPesoBruto() {
        return _TotalPesoBruto;
    }

    /**
     * Sets the value of the totalPesoBruto property.
     * 
     */
    public void setTotalPesoBruto(String value) {
        this._TotalPesoBruto = value;
    }

    /**
     * Gets the value of the tipo property.
     * 
     */
    public String getTipo() {
        return _Tipo;
    }

    /**
     * Sets the value of the tipo property.
     * 
     */
    public void setTipo(String value) {
        this._Tipo = value;
    }

    /**
     * Gets the value of the fecha property.
     * 
     */
    public String getFecha() {
        return _Fecha;
    }

    /**
     * Sets the value of the fecha property.
     * 
     */
    public void setFecha(String value) {
        this._Fecha = value;
    }

    /**
     * Gets the value of the version property.
     * 
     */
    public String getVersion() {
        return _Version;
    }

    /**
     * Sets the value of the version property.
     * 
     */
    public void setVersion(String value) {
        this._Version = value;
    }

    /**
     * Gets the value of the acta property.
     * 
     */
    public String getActa() {
        return _Acta;
    }

    /**
     * Sets the value of the acta property.
     * 
     */
    public void setActa(String value) {
        this._Acta = value;
    }

    /**
     * Gets the value of the teltalin property.
     * 
     */
    public TeltalinType getTeltalin() {
        return _Teltalin;
    }

    /**
     * Sets the value of the teltalin property.
     * 
     */
    public void setTeltalin(TeltalinType value) {
        this._Teltalin = value;
    }

    /**
     * Each call returns a new handler bound to the given context.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * Writes child elements in a fixed sequence in the empty namespace. The order and the exact
     * element names must match what the unmarshaller expects, so keep the two in step when
     * changing either.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Every simple element follows the same steps: open the element, end namespace
        // declarations, end attributes, then write the text. The element is closed only after its
        // text.
        context.startElement("", "tipo-accion");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // A conversion failure goes to the handler with the property name, and the element is
            // still closed afterwards if the handler returns.
            context.text(this._TipoAccion, "TipoAccion");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "numero-referencia");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._NumeroReferencia, "NumeroReferencia");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "acta");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Acta, "Acta");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "tren");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Tren, "Tren");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "fecha");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._Fecha, "Fecha");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("", "total-vagones");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._TotalVagones, "TotalVagones");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Only total-bultos and total-peso-neto are optional: when null their element is left out
        // entirely. Every other element here is always written, whatever its value.
        if (this._TotalBultos!= null) {
            context.startElement("", "total-bultos");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._TotalBultos, "TotalBultos");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        if (this._TotalPesoNeto!= null) {
            context.startElement("", "total-peso-neto");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(this._TotalPesoNeto, "TotalPesoNeto");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("", "total-peso-bruto");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(this._TotalPesoBruto, "TotalPesoBruto");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // For a complex child the child's own parts fill each phase in turn: namespace URIs before
        // the declarations end, attributes before the attribute list ends, then the body.
        // Reordering these calls would put content in the wrong phase.
        context.startElement("", "Locomotoras");
        // The cast means a child value that does not implement JAXBObject fails here with
        // ClassCastException.
        context.childAsURIs(((JAXBObject) this._Locomotoras), "Locomotoras");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._Locomotoras), "Locomotoras");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Locomotoras), "Locomotoras");
        context.endElement();
        context.startElement("", "Teltalin");
        context.childAsURIs(((JAXBObject) this._Teltalin), "Teltalin");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._Teltalin), "Teltalin");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Teltalin), "Teltalin");
        context.endElement();
        context.startElement("", "Participaciones");
        context.childAsURIs(((JAXBObject) this._Participaciones), "Participaciones");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._Participaciones), "Participaciones");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Participaciones), "Participaciones");
        context.endElement();
    }

    /**
     * tipo and version are attributes, not elements. Both are always written, with no null check,
     * in this order.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        context.startAttribute("", "tipo");
        try {
            context.text(this._Tipo, "Tipo");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        context.startAttribute("", "version");
        try {
            context.text(this._Version, "Version");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
    }

    /**
     * Intentionally empty: this type writes only unqualified names, so it has no namespace URIs of
     * its own to declare.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Reports DocumentoType, the public interface, rather than this implementation class.
     */
    public Class getPrimaryInterface() {
        return DocumentoType.class;
    }

    @Override
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000pp"
+"sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\'"
+"com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameCla"
+"sst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv.grammar."
+"ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcontent"
+"Modelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sq\u0000~\u0000\u0000ppsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~"
+"\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun"
+".msv.datatype.xsd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*c"
+"om.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com."
+"sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv."
+"datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljav"
+"a/lang/String;L\u0000\btypeNameq\u0000~\u0000\u001fL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/d"
+"atatype/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/"
+"XMLSchemat\u0000\u0006stringsr\u00005com.sun.msv.datatype.xsd.WhiteSpacePro"
+"cessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.White"
+"SpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expressi"
+"on$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util."
+"StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001fL\u0000\fnamespaceURIq\u0000~\u0000\u001fxp"
+"q\u0000~\u0000#q\u0000~\u0000\"sr\u0000\u001dcom.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001"
+"ppsr\u0000 com.sun.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002"
+"L\u0000\tnameClassq\u0000~\u0000\u0013xq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005va"
+"luexp\u0000psq\u0000~\u0000\u0017ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
+"\u0001\u0002\u0000\u0000xq\u0000~\u0000\u001cq\u0000~\u0000\"t\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpa"
+"ceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000%q\u0000~\u0000(sq\u0000~\u0000)q\u0000~\u00004q\u0000~\u0000\"sr"
+"\u0000#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalName"
+"q\u0000~\u0000\u001fL\u0000\fnamespaceURIq\u0000~\u0000\u001fxr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instan"
+"cesr\u00000com.sun.msv.grammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000"
+"\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000/\u0001psq\u0000~\u00008t\u0000\u000btipo-acciont\u0000\u0000sq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppq"
+"\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u0011numero-refer"
+"enciaq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~"
+"\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u0004actaq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000"
+"-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u0004trenq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppq\u0000~"
+"\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u0005fechaq\u0000~\u0000Bsq\u0000~"
+"\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t"
+"\u0000\rtotal-vagonesq\u0000~\u0000Bsq\u0000~\u0000+ppsq\u0000~\u0000\u0012q\u0000~\u00000p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u001asq\u0000~\u0000+"
+"ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\ftotal-bultosq\u0000~\u0000Bq\u0000~\u0000>"
+"sq\u0000~\u0000+ppsq\u0000~\u0000\u0012q\u0000~\u00000p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q"
+"\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u000ftotal-peso-netoq\u0000~\u0000Bq\u0000~\u0000>sq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000pp"
+"q\u0000~\u0000\u001asq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u0010total-peso-"
+"brutoq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000+ppsr\u0000 com.sun.msv."
+"grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.sun.msv.grammar.Unary"
+"Exp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expq\u0000~\u0000\u0002xq\u0000~\u0000\u0003q\u0000~\u00000psq\u0000~\u0000-q\u0000~\u00000psr\u00002com.sun"
+".msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003"
+"q\u0000~\u0000?psr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00009q"
+"\u0000~\u0000>sq\u0000~\u00008t\u0000(bti.schema.DocumentoType.LocomotorasTypet\u0000+http"
+"://java.sun.com/jaxb/xjc/dummy-elementssq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~\u00000pq"
+"\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u000bLocomotorasq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppsq\u0000~"
+"\u0000\u0012pp\u0000sq\u0000~\u0000+ppsq\u0000~\u0000yq\u0000~\u00000psq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u0000~q\u0000~\u0000\u0080q\u0000~\u0000>sq\u0000~\u00008t\u0000"
+"%bti.schema.DocumentoType.TeltalinTypeq\u0000~\u0000\u0083sq\u0000~\u0000+ppsq\u0000~\u0000-q\u0000~"
+"\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\bTeltalinq\u0000~\u0000Bsq\u0000~\u0000\u0012pp\u0000sq\u0000~\u0000\u0000ppsq\u0000"
+"~\u0000\u0012pp\u0000sq\u0000~\u0000+ppsq\u0000~\u0000yq\u0000~\u00000psq\u0000~\u0000-q\u0000~\u00000pq\u0000~\u0000~q\u0000~\u0000\u0080q\u0000~\u0000>sq\u0000~\u00008t"
+"\u0000,bti.schema.DocumentoType.ParticipacionesTypeq\u0000~\u0000\u0083sq\u0000~\u0000+pps"
+"q\u0000~\u0000-q\u0000~\u00000pq\u0000~\u00001q\u0000~\u0000:q\u0000~\u0000>sq\u0000~\u00008t\u0000\u000fParticipacionesq\u0000~\u0000Bsq\u0000~\u0000"
+"-ppq\u0000~\u0000\u001asq\u0000~\u00008t\u0000\u0004tipoq\u0000~\u0000Bsq\u0000~\u0000-ppq\u0000~\u0000\u001asq\u0000~\u00008t\u0000\u0007versionq\u0000~\u0000B"
+"sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTable"
+"t\u0000/Lcom/sun/msv/grammar/ExpressionPool$ClosedHash;xpsr\u0000-com."
+"sun.msv.grammar.ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005count"
+"B\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/ExpressionP"
+"ool;xp\u0000\u0000\u0000-\u0001pq\u0000~\u0000{q\u0000~\u0000\u008cq\u0000~\u0000\u0098q\u0000~\u0000\nq\u0000~\u0000\fq\u0000~\u0000\bq\u0000~\u0000\u0006q\u0000~\u0000\u0016q\u0000~\u0000Dq\u0000~"
+"\u0000Jq\u0000~\u0000Pq\u0000~\u0000Vq\u0000~\u0000\\q\u0000~\u0000cq\u0000~\u0000jq\u0000~\u0000pq\u0000~\u0000xq\u0000~\u0000\tq\u0000~\u0000\u008bq\u0000~\u0000\u0097q\u0000~\u0000\rq\u0000~"
+"\u0000\u000eq\u0000~\u0000\u0007q\u0000~\u0000,q\u0000~\u0000Eq\u0000~\u0000Kq\u0000~\u0000Qq\u0000~\u0000Wq\u0000~\u0000]q\u0000~\u0000dq\u0000~\u0000kq\u0000~\u0000qq\u0000~\u0000\u0084q\u0000~"
+"\u0000vq\u0000~\u0000\u0090q\u0000~\u0000\u0089q\u0000~\u0000\u009cq\u0000~\u0000\u0095q\u0000~\u0000\u000fq\u0000~\u0000\u0010q\u0000~\u0000\u000bq\u0000~\u0000\u0005q\u0000~\u0000\u0011q\u0000~\u0000aq\u0000~\u0000hx")
                );
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * State machine that unmarshalls the attributes and elements of this object.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl {
    
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-------------------------------------------");
        }

        /**
         * Lets a handler start at a state other than 0, so reading can resume partway through the
         * sequence.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing DocumentoTypeImpl instance.
         */
        public Object owner() {
            return bti.schema.impl.DocumentoTypeImpl.this;
        }

        public void enterElement(
                String ___uri, String ___local, String ___qname, 
                org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            // States follow schema order. Attribute tipo uses 0-2 and attribute version 3-5. The
            // elements follow: tipo-accion 6-8, numero-referencia 9-11, acta 12-14, tren 15-17,
            // fecha 18-20, total-vagones 21-23, total-bultos 24-26, total-peso-neto 27-29,
            // total-peso-bruto 30-32, Locomotoras 33-35, Teltalin 36-38 and Participaciones
            // 39-41. State 42 means everything has been read.
            switch (state) {
            case 0:
                // If tipo is already among the pushed attributes, it is eaten here and the event
                // is replayed in state 3. This way the attribute is read whichever event arrives
                // first, and it is not read a second time.
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 42:
                // This object is complete, so the event belongs to the enclosing element. Control
                // and the event go back to the parent handler.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return;
            case 24:
                // Names are compared by reference, so the names passed in must be interned
                // strings. An equal string built separately would not match and would fall through
                // to the base handler.
                if ( ("total-bultos" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 25;
                    return;
                }
                // total-bultos is optional. Any other start tag moves on to state 27 and the same
                // event is dispatched again instead of being rejected.
                state = 27;
                continue outer;
            case 27:
                if ( ("total-peso-neto" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 28;
                    return;
                }
                // total-peso-neto is optional too, so the event falls through to state 30, where
                // total-peso-bruto is required.
                state = 30;
                continue outer;
            case 30:
                if ( ("total-peso-bruto" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 31;
                    return;
                }
                break;
            case 18:
                if ( ("fecha" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 19;
                    return;
                }
                break;
            case 12:
                if ( ("acta" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 13;
                    return;
                }
                break;
            case 15:
                if ( ("tren" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 16;
                    return;
                }
                break;
            case 3:
                // version is taken the same way, and the event is replayed in state 6, where the
                // first element is expected.
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 21:
                if ( ("total-vagones" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 22;
                    return;
                }
                break;
            case 39:
                if ( ("Participaciones" == ___local)&&("" == ___uri) ) {
                    // Container elements push their attributes with false, and text-only elements
                    // push with true. Each push is balanced by popAttributes on the matching end
                    // tag.
                    context.pushAttributes(__atts, false);
                    state = 40;
                    return;
                }
                break;
            case 9:
                if ( ("numero-referencia" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 10;
                    return;
                }
                break;
            case 34:
                if ( ("locomotora" == ___local)&&("" == ___uri) ) {
                    // The child handler starts on the locomotora element itself and returns
                    // control in state 35. State 35 only accepts the closing Locomotoras tag.
                    _Locomotoras = ((LocomotorasTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.class),35,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            case 6:
                if ( ("tipo-accion" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, true);
                    state = 7;
                    return;
                }
                break;
            case 36:
                if ( ("Teltalin" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, false);
                    state = 37;
                    return;
                }
                break;
            case 33:
                if ( ("Locomotoras" == ___local)&&("" == ___uri) ) {
                    context.pushAttributes(__atts, false);
                    state = 34;
                    return;
                }
                break;
            case 40:
                if ( ("participacion" == ___local)&&("" == ___uri) ) {
                    // As with locomotora, the child returns in state 41, where only the closing
                    // Participaciones tag moves on.
                    _Participaciones = ((ParticipacionesTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.class),41,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            case 37:
                if ( ("locacion" == ___local)&&("" == ___uri) ) {
                    _Teltalin = ((TeltalinTypeImpl)spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.TeltalinTypeImpl.class),38,___uri, ___local, ___qname, __atts));
                    return;
                }
                break;
            }
            // No case took the start tag, so the base handler deals with it.
            super.enterElement(___uri, ___local, ___qname, __atts);
            return;
            }
        }

        /**
         * The attribute value is stored exactly as received.
         */
        private void eatText1(final String $value) throws org.xml.sax.SAXException {
            try {
                _Tipo = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String $value) throws org.xml.sax.SAXException {
            try {
                _Version = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            switch (state) {
            case 38:
                if ( ("Teltalin" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 39;
                    return;
                }
                break;
            case 35:
                if ( ("Locomotoras" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 36;
                    return;
                }
                break;
            case 42:
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return;
            case 29:
                if ( ("total-peso-neto" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 30;
                    return;
                }
                break;
            case 41:
                if ( ("Participaciones" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 42;
                    return;
                }
                break;
            case 17:
                if ( ("tren" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 18;
                    return;
                }
                break;
            case 26:
                if ( ("total-bultos" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 27;
                    return;
                }
                break;
            case 23:
                if ( ("total-vagones" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 24;
                    return;
                }
                break;
            case 11:
                if ( ("numero-referencia" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 12;
                    return;
                }
                break;
            case 8:
                if ( ("tipo-accion" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;
            case 32:
                if ( ("total-peso-bruto" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 33;
                    return;
                }
                break;
            case 0:
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 3:
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 24:
                // An end tag in an optional state skips that optional element. The same end tag is
                // then tested in the next state.
                state = 27;
                continue outer;
            case 20:
                if ( ("fecha" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 21;
                    return;
                }
                break;
            case 14:
                if ( ("acta" == ___local)&&("" == ___uri) ) {
                    context.popAttributes();
                    state = 15;
                    return;
                }
                break;
            case 27:
                state = 30;
                continue outer;
            }
            super.leaveElement(___uri, ___local, ___qname);
            return;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            outer:
            while (true) {
            switch (state) {
            // Attribute events skip the optional total-bultos and total-peso-neto states the same
            // way.
            case 24:
                state = 27;
                continue outer;
            case 42:
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return;
            case 3:
                // State 3 means tipo is done. A version attribute event leads to state 4, where
                // its text is expected.
                if ( ("version" == ___local)&&("" == ___uri) ) {
                    state = 4;
                    return;
                }
                break;
            case 0:
                if ( ("tipo" == ___local)&&("" == ___uri) ) {
                    state = 1;
                    return;
                }
                break;
            case 27:
                state = 30;
                continue outer;
            }
            super.enterAttribute(___uri, ___local, ___qname);
            return;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws org.xml.sax.SAXException {
            int attIdx;
            outer:
            while (true) {
            switch (state) {
            case 42:
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return;
            case 3:
                attIdx = context.getAttribute("", "version");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 6;
                    eatText2(v);
                    continue outer;
                }
                break;
            case 0:
                attIdx = context.getAttribute("", "tipo");
                if (attIdx >= 0) {
                    final String v = context.eatAttribute(attIdx);
                    state = 3;
                    eatText1(v);
                    continue outer;
                }
                break;
            case 5:
                // The end of the version attribute completes the attribute part, and elements
                // start at state 6.
                if ( ("version" == ___local)&&("" == ___uri) ) {
                    state = 6;
                    return;
                }
                break;
            case 2:
                if ( ("tipo" == ___local)&&("" == ___uri) ) {
                    state = 3;
                    return;
                }
                break;
            case 24:
                state = 27;
                continue outer;
            case 27:
                state = 30;
                continue outer;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
            return;
            }
        }

        /**
         * Text goes to the field that belongs to the current state. In states 0 and 3 it only
         * triggers reading a pending attribute.
         */
        public void handleText(final String value)
                throws org.xml.sax.SAXException {
            int attIdx;
            try {
                outer:
                while (true) {
                switch (state) {
                case 16:
                    state = 17;
                    eatText10(value);
                    return;
                case 24:
                    state = 27;
                    continue outer;
                case 27:
                    state = 30;
                    continue outer;
                case 7:
                    state = 8;
                    eatText7(value);
                    return;
                case 0:
                    attIdx = context.getAttribute("", "tipo");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        state = 3;
                        eatText1(v);
                        continue outer;
                    }
                    // Without a tipo attribute the text is ignored and the state stays 0.
                    return;
                case 28:
                    state = 29;
                    eatText4(value);
                    return;
                case 13:
                    state = 14;
                    eatText8(value);
                    return;
                case 22:
                    state = 23;
                    eatText3(value);
                    return;
                case 10:
                    state = 11;
                    eatText5(value);
                    return;
                case 31:
                    state = 32;
                    eatText6(value);
                    return;
                case 1:
                    state = 2;
                    // This is text inside the tipo attribute event. It goes through the same
                    // setter as an eaten attribute value, so both paths fill _Tipo.
                    eatText1(value);
                    return;
                case 42:
                    revertToParentFromText(value);
                    return;
                case 25:
                    state = 26;
                    eatText9(value);
                    return;
                case 4:
                    state = 5;
                    eatText2(value);
                    return;
                case 3:
                    attIdx = context.getAttribute("", "version");
                    if (attIdx >= 0) {
                        final String v = context.eatAttribute(attIdx);
                        state = 6;
                        eatText2(v);
                        continue outer;
                    }
                    return;
                case 19:
                    state = 20;
                    eatText11(value);
                    return;
                // Text in any other state, such as between elements, is dropped.
                default:
                    return;
                }
                }
            } catch (RuntimeException e) {
                // Runtime failures while handling text go to the base handler along with the
                // offending text, instead of propagating as they are.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText3(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalVagones = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText4(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalPesoNeto = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText5(final String $value) throws org.xml.sax.SAXException {
            try {
                _NumeroReferencia = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText6(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalPesoBruto = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText7(final String $value) throws org.xml.sax.SAXException {
            try {
                _TipoAccion = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText8(final String $value) throws org.xml.sax.SAXException {
            try {
                _Acta = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText9(final String $value) throws org.xml.sax.SAXException {
            try {
                _TotalBultos = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText10(final String $value) throws org.xml.sax.SAXException {
            try {
                _Tren = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText11(final String $value) throws org.xml.sax.SAXException {
            try {
                _Fecha = $value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

    public static class TeltalinTypeImpl implements DocumentoType.TeltalinType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected ListImpl _Locacion;
        public final static Class version = (JAXBVersion.class);

        private static Grammar schemaFragment;

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return DocumentoType.TeltalinType.class;
        }

        protected ListImpl _getLocacion() {
            if (_Locacion == null) {
                _Locacion = new ListImpl(new ArrayList());
            }
            return _Locacion;
        }

        @Override
        public List getLocacion() {
            return this._getLocacion();
        }

        @Override
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new Unmarshaller(context);
        }

        @Override
        public void serializeBody(XMLSerializer context)
            throws SAXException {
            {
                int idx3 = 0;
                int len3 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx3 != len3) {
                    context.startElement("", "locacion");
                    int idx2 = idx3;
                    context.childAsURIs(((JAXBObject) _Locacion.get(idx2 ++)), "Locacion");
                    context.endNamespaceDecls();
                    int idx4 = idx3;
                    context.childAsAttributes(((JAXBObject) _Locacion.get(idx4 ++)), "Locacion");
                    context.endAttributes();
                    context.childAsBody(((JAXBObject) _Locacion.get(idx3 ++)), "Locacion");
                    context.endElement();
                }
            }
        }

        @Override
        public void serializeAttributes(XMLSerializer context)
            throws SAXException {
            {
                int idx5 = 0;
                int len5 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx5 != len5) {
                    idx5 += 1;
                }
            }
        }

        @Override
        public void serializeURIs(XMLSerializer context)
            throws SAXException {
            {
                int idx4 = 0;
                int len4 = ((_Locacion == null)?0 :_Locacion.size());
                while (idx4 != len4) {
                    idx4 += 1;
                }
            }
        }

        @Override
        public Class getPrimaryInterface() {
            return DocumentoType.TeltalinType.class;
        }

        // Builds the validator from a grammar that is deserialized once and then cached
        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null)
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.s"
+"un.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expt\u0000 Lcom/sun/msv/gram"
+"mar/Expression;xr\u0000\u001ecom.sun.msv.grammar.Expression\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002"
+"L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000bexpandedExpq\u0000"
+"~\u0000\u0002xpppsr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.m"
+"sv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttribute"
+"sL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sr\u0000\u001fcom.sun.msv.grammar.Sequen"
+"ceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002"
+"L\u0000\u0004exp1q\u0000~\u0000\u0002L\u0000\u0004exp2q\u0000~\u0000\u0002xq\u0000~\u0000\u0003ppsq\u0000~\u0000\u0006pp\u0000sr\u0000\u001dcom.sun.msv.gra"
+"mmar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u000bppsq\u0000~\u0000\u0000sr\u0000\u0011java.lang.Boolean"
+"\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000 com.sun.msv.grammar.AttributeExp\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u0007xq\u0000~\u0000\u0003q\u0000~\u0000\u0012psr\u00002com.su"
+"n.msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000"
+"\u0003sq\u0000~\u0000\u0011\u0001psr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001d"
+"com.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.gr"
+"ammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u0017psr\u0000"
+"#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet"
+"\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq\u0000~\u0000\u001exq\u0000~\u0000\u0019t\u00002bti.schema."
+"DocumentoType.TeltalinType.LocacionTypet\u0000+http://java.sun.co"
+"m/jaxb/xjc/dummy-elementssq\u0000~\u0000\u000eppsq\u0000~\u0000\u0013q\u0000~\u0000\u0012psr\u0000\u001bcom.sun.msv"
+".grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Dat"
+"atype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringPair;x"
+"q\u0000~\u0000\u0003ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*"
+"com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com"
+".sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv"
+".datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUriq\u0000~\u0000\u001eL"
+"\u0000\btypeNameq\u0000~\u0000\u001eL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/Whi"
+"teSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0005QNa"
+"mesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Collapse\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expression$NullSetExpress"
+"ion\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d"
+"\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnamespaceURIq\u0000~\u0000\u001expq\u0000~\u0000/q\u0000~\u0000.sq\u0000~\u0000\u001dt"
+"\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instanceq\u0000~\u0000\u001csq\u0000~\u0000"
+"\u001dt\u0000\blocaciont\u0000\u0000sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000"
+"\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPool$Closed"
+"Hash;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$ClosedHash\u00d7j\u00d0N"
+"\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/gram"
+"mar/ExpressionPool;xp\u0000\u0000\u0000\u0005\u0001pq\u0000~\u0000\u0010q\u0000~\u0000\u000fq\u0000~\u0000\u0005q\u0000~\u0000\"q\u0000~\u0000\fx"));
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        public static class LocacionTypeImpl
            implements LocacionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected String _JefeEstacion;
            protected String _Tipo;
            protected String _Carrocero;
            protected String _Estacion;

            /**
     * Returns the Class object with which this implementation is
     * associated.
     */
            private static final Class PRIMARY_INTERFACE_CLASS() {
                return LocacionType.class;
            }

            public java.lang.String getJefeEstacion() {
                return _JefeEstacion;
            }

            public void setJefeEstacion(java.lang.String value) {
                _JefeEstacion = value;
            }

            public java.lang.String getTipo() {
                return _Tipo;
            }

            public void setTipo(java.lang.String value) {
                _Tipo = value;
            }

            public java.lang.String getCarrocero() {
                return _Carrocero;
            }

            public void setCarrocero(java.lang.String value) {
                _Carrocero = value;
            }

            public java.lang.String getEstacion() {
                return _Estacion;
            }

            public void setEstacion(java.lang.String value) {
                _Estacion = value;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
            {
                return new Unmarshaller(context);
            }

            public void serializeBody(XMLSerializer context)
                throws SAXException
            {
                context.startElement("", "tipo");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Tipo, "Tipo");
                } catch( Exception e ) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "estacion");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Estacion, "Estacion");
                } catch( Exception e ) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "jefe-estacion");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_JefeEstacion, "JefeEstacion");
                } catch( Exception e ) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "carrocero");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Carrocero, "Carrocero");
                } catch( Exception e ) {
                    Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
            }

            public void serializeAttributes(XMLSerializer context)
                throws SAXException
            {
            }

            public void serializeURIs(XMLSerializer context) throws SAXException {
            }

            public Class getPrimaryInterface() {
                return (LocacionType.class);
            }

            /**
     * Cached schema fragment used by the validator.
     */
            private static Grammar schemaFragment;

            public DocumentDeclaration createRawValidator() {
                if( schemaFragment == null )
                    schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\'com.sun.msv.grammar."
+"trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/gr"
+"ammar/NameClass;xr\u0000\u001ecom.sun.msv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000s"
+"q\u0000~\u0000\u0000ppsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLor"
+"g/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun"
+"/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun.msv.datatype.xsd.St"
+"ringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*com.sun.msv.datatype."
+"xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd"
+".ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XSDatat"
+"ypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljava/lang/String;L\u0000\btyp"
+"eNameq\u0000~\u0000\u0015L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/WhiteSpa"
+"ceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0006stringsr"
+"\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Preserve\u0000\u0000\u0000\u0000\u0000"
+"\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000"
+"\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expression$NullSetExpression"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000"
+"\u0002L\u0000\tlocalNameq\u0000~\u0000\u0015L\u0000\fnamespaceURIq\u0000~\u0000\u0015xpq\u0000~\u0000\u0019q\u0000~\u0000\u0018sr\u0000\u001dcom.su"
+"n.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001ppsr\u0000 com.sun.msv.gr"
+"ammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\txq\u0000"
+"~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psq\u0000~\u0000\rppsr\u0000\"c"
+"om.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0012q\u0000~\u0000\u0018t\u0000\u0005QN"
+"amesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Collapse"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u001bq\u0000~\u0000\u001esq\u0000~\u0000\u001fq\u0000~\u0000*q\u0000~\u0000\u0018sr\u0000#com.sun.msv.gramma"
+"r.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0015L\u0000\fnamespaceURI"
+"q\u0000~\u0000\u0015xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004typet\u0000"
+")http://www.w3.org/2001/XMLSchema-instancesr\u00000com.sun.msv.gr"
+"ammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000%\u0001ps"
+"q\u0000~\u0000.t\u0000\u0004tipot\u0000\u0000sq\u0000~\u0000\bpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0010sq\u0000~\u0000!ppsq\u0000~\u0000#q\u0000~\u0000&pq\u0000~"
+"\u0000\'q\u0000~\u00000q\u0000~\u00004sq\u0000~\u0000.t\u0000\bestacionq\u0000~\u00008sq\u0000~\u0000\bpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0010sq\u0000~"
+"\u0000!ppsq\u0000~\u0000#q\u0000~\u0000&pq\u0000~\u0000\'q\u0000~\u00000q\u0000~\u00004sq\u0000~\u0000.t\u0000\rjefe-estacionq\u0000~\u00008sq"
+"\u0000~\u0000\bpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0010sq\u0000~\u0000!ppsq\u0000~\u0000#q\u0000~\u0000&pq\u0000~\u0000\'q\u0000~\u00000q\u0000~\u00004sq\u0000~\u0000"
+".t\u0000\tcarroceroq\u0000~\u00008sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000\u0000\u0000"
+"\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPool$Clo"
+"sedHash;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$ClosedHash\u00d7"
+"j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv/g"
+"rammar/ExpressionPool;xp\u0000\u0000\u0000\u000b\u0001pq\u0000~\u0000\fq\u0000~\u0000:q\u0000~\u0000@q\u0000~\u0000Fq\u0000~\u0000\"q\u0000~\u0000;"
+"q\u0000~\u0000Aq\u0000~\u0000Gq\u0000~\u0000\u0005q\u0000~\u0000\u0006q\u0000~\u0000\u0007x"));
                return new REDocumentDeclaration(schemaFragment);
            }

            public static final Class version = JAXBVersion.class;

            public class Unmarshaller
                extends AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "-------------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return LocacionTypeImpl.this;
                }

                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    switch (state) {
                        case  0 :
                            if ((("" == ___uri)&&("tipo" == ___local))) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            break;
                        case  3 :
                            if ((("" == ___uri)&&("estacion" == ___local))) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return ;
                            }
                            break;
                        case  6 :
                            if ((("" == ___uri)&&("jefe-estacion" == ___local))) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return ;
                            }
                            break;
                        case  9 :
                            if ((("" == ___uri)&&("carrocero" == ___local))) {
                                context.pushAttributes(__atts, true);
                                state = 10;
                                return ;
                            }
                            break;
                        case  12 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  2 :
                            if ((("" == ___uri)&&("tipo" == ___local))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break;
                        case  5 :
                            if ((("" == ___uri)&&("estacion" == ___local))) {
                                context.popAttributes();
                                state = 6;
                                return ;
                            }
                            break;
                        case  8 :
                            if ((("" == ___uri)&&("jefe-estacion" == ___local))) {
                                context.popAttributes();
                                state = 9;
                                return ;
                            }
                            break;
                        case  11 :
                            if ((("" == ___uri)&&("carrocero" == ___local))) {
                                context.popAttributes();
                                state = 12;
                                return ;
                            }
                            break;
                        case  12 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  12 :
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        default :
                            super.enterAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch (state) {
                        case  12 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        default :
                            super.leaveAttribute(___uri, ___local, ___qname);
                            return ;
                    }
                }

                public void handleText(String value)
                    throws SAXException
                {
                    try {
                        switch (state) {
                            case  1 :
                                state = 2;
                                eatText3(value);
                                return ;
                            case  4 :
                                state = 5;
                                eatText1(value);
                                return ;
                            case  7 :
                                state = 8;
                                eatText4(value);
                                return ;
                            case  10 :
                                state = 11;
                                eatText2(value);
                                return ;
                            case  12 :
                                revertToParentFromText(value);
                                return ;
                        }
                    } catch (RuntimeException e) {
                        handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText1(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _Estacion = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText2(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _Carrocero = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _Tipo = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

                private void eatText4(java.lang.String value)
                    throws SAXException
                {
                    try {
                        _JefeEstacion = value;
                    } catch (Exception e) {
                        handleParseConversionException(e);
                    }
                }

            }

        }

        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return TeltalinTypeImpl.this;
            }

            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch (state) {
                    case  0 :
                        if ((("" == ___uri)&&("locacion" == ___local))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        if ((("" == ___uri)&&("tipo" == ___local))) {
                            _getLocacion().add((LocacionTypeImpl) spawnChildFromEnterElement((LocacionTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        if ((("" == ___uri)&&("locacion" == ___local))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  2 :
                        if ((("" == ___uri)&&("locacion" == ___local))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.enterAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    default :
                        super.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
            }

            public void handleText(String value)
                throws SAXException
            {
                try {
                    switch (state) {
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                    }
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

    public static class LocomotorasTypeImpl
        implements LocomotorasType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected ListImpl _Locomotora;
        public static final Class version = JAXBVersion.class;
        private static Grammar schemaFragment;

        /**
     * Returns the Class object with which this implementation is
     * associated.
     */
        private static final Class PRIMARY_INTERFACE_CLASS() {
            return LocomotorasType.class;
        }

        protected ListImpl _getLocomotora() {
            if (_Locomotora == null) {
                _Locomotora = new com.sun.xml.bind.util.ListImpl(
                    new ArrayList());
            }
            return _Locomotora;
        }

        public List getLocomotora() {
            return _getLocomotora();
        }

        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
        {
            return new Unmarshaller(context);
        }

        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            int idx_3;
            idx_3 = 0;
            int len_3 = ((_Locomotora == null)? 0 :_Locomotora.size());
            while (idx_3 != len_3) {
                context.startElement("", "locomotora");
                int idx_4 = idx_3;
                context.childAsURIs(((JAXBObject) _Locomotora.get(idx_4++)), "Locomotora");
                context.endNamespaceDecls();
                int idx_5 = idx_3;
                context.childAsAttributes(((JAXBObject) _Locomotora.get(idx_5++)), "Locomotora");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Locomotora.get(idx_3++)), "Locomotora");
                context.endElement();
            }
        }

        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
            int idx_3;
            idx_3 = 0;
            int len_3 = ((_Locomotora == null)? 0 :_Locomotora.size());
            while (idx_3 != len_3) {
                idx_3 += 1;
            }
        }

        public void serializeURIs(XMLSerializer output)
                throws SAXException {
            int idx1 = 0;
            int len1;
            if (_Locomotora == null) {
                len1 = 0;
            } else {
                len1 = _Locomotora.size();
            }
            while (idx1 != len1) {
                idx1 += 1;
            }
        }

        public Class getPrimaryInterface() {
            return LocomotorasType.class;
        }

        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.s"
+"un.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expt\u0000 Lcom/sun/msv/gram"
+"mar/Expression;xr\u0000\u001ecom.sun.msv.grammar.Expression\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002"
+"L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000bexpandedExpq\u0000"
+"~\u0000\u0002xpppsr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.m"
+"sv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttribute"
+"sL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sr\u0000\u001fcom.sun.msv.grammar.Sequen"
+"ceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002"
+"L\u0000\u0004exp1q\u0000~\u0000\u0002L\u0000\u0004exp2q\u0000~\u0000\u0002xq\u0000~\u0000\u0003ppsq\u0000~\u0000\u0006pp\u0000sr\u0000\u001dcom.sun.msv.gra"
+"mmar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u000bppsq\u0000~\u0000\u0000sr\u0000\u0011java.lang.Boolean"
+"\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000 com.sun.msv.grammar.AttributeExp\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u0007xq\u0000~\u0000\u0003q\u0000~\u0000\u0012psr\u00002com.su"
+"n.msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000"
+"\u0003sq\u0000~\u0000\u0011\u0001psr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001d"
+"com.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.gr"
+"ammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u0017psr\u0000"
+"#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet"
+"\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq\u0000~\u0000\u001exq\u0000~\u0000\u0019t\u00007bti.schema."
+"DocumentoType.LocomotorasType.LocomotoraTypet\u0000+http://java.s"
+"un.com/jaxb/xjc/dummy-elementssq\u0000~\u0000\u000eppsq\u0000~\u0000\u0013q\u0000~\u0000\u0012psr\u0000\u001bcom.su"
+"n.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatyp"
+"e/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringP"
+"air;xq\u0000~\u0000\u0003ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0000xr\u0000*com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr"
+"\u0000%com.sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.su"
+"n.msv.datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUriq"
+"\u0000~\u0000\u001eL\u0000\btypeNameq\u0000~\u0000\u001eL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xs"
+"d/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat"
+"\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Coll"
+"apse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProces"
+"sor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expression$NullSetEx"
+"pression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t"
+"\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnamespaceURIq\u0000~\u0000\u001expq\u0000~\u0000/q\u0000~\u0000.sq"
+"\u0000~\u0000\u001dt\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instanceq\u0000~\u0000\u001c"
+"sq\u0000~\u0000\u001dt\u0000\nlocomotorat\u0000\u0000sr\u0000\"com.sun.msv.grammar.ExpressionPool"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPool"
+"$ClosedHash;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$ClosedH"
+"ash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/m"
+"sv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0005\u0001pq\u0000~\u0000\u0010q\u0000~\u0000\u000fq\u0000~\u0000\u0005q\u0000~\u0000\"q\u0000~\u0000\fx"));
            }
            return new REDocumentDeclaration(schemaFragment);
        }

        public static class LocomotoraTypeImpl implements LocomotoraType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

            public final static Class version = JAXBVersion.class;
            protected String _Auxiliar;
            protected String _Maquinista;
            protected String _Id;
            private static Grammar schemaFragment;

            /**
             * Returns the interface this implementation class is bound to.
             */
            private static final Class PRIMARY_INTERFACE_CLASS() {
                return LocomotoraType.class;
            }

            /**
             * Gets the value of the auxiliar property.
             *
             *
             * @return possible object is {@link String }
             *
             */
            public String getAuxiliar() {
                return _Auxiliar;
            }

            /**
             * Sets the value of the auxiliar property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setAuxiliar(String value) {
                _Auxiliar = value;
            }

            /**
             * Gets the value of the maquinista property.
             *
             *
             * @return possible object is {@link String }
             *
             */
            public String getMaquinista() {
                return _Maquinista;
            }

            /**
             * Sets the value of the maquinista property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setMaquinista(String value) {
                _Maquinista = value;
            }

            /**
             * Gets the value of the id property.
             *
             *
             * @return possible object is {@link String }
             *
             */
            public String getId() {
                return _Id;
            }

            /**
             * Sets the value of the id property.
             *
             * @param value allowed object is {@link String }
             *
             */
            public void setId(String value) {
                _Id = value;
            }

            public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
                return new bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.LocomotoraTypeImpl.Unmarshaller(context);
            }

            public void serializeBody(XMLSerializer output)
                    throws SAXException {
                output.startElement("", "id");
                output.endNamespaceDecls();
                output.endAttributes();
                try {
                    output.text(_Id, "Id");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, output);
                }
                output.endElement();
                output.startElement("", "maquinista");
                output.endNamespaceDecls();
                output.endAttributes();
                try {
                    output.text(_Maquinista, "Maquinista");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, output);
                }
                output.endElement();
                output.startElement("", "auxiliar");
                output.endNamespaceDecls();
                output.endAttributes();
                try {
                    output.text(_Auxiliar, "Auxiliar");
                } catch (Exception e) {
                    Util.handlePrintConversionException(this, e, output);
                }
                output.endElement();
            }

            public void serializeAttributes(XMLSerializer output)
                    throws SAXException {
            }

            public void serializeURIs(XMLSerializer output)
                    throws SAXException {
            }

            public Class getPrimaryInterface() {
                return LocomotoraType.class;
            }

            public DocumentDeclaration createRawValidator() {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsr\u0000\'com.sun.msv.grammar.trex.Ele"
+"mentPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/Na"
+"meClass;xr\u0000\u001ecom.sun.msv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aigno"
+"reUndeclaredAttributesL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sq\u0000~\u0000\u0000pps"
+"r\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxn"
+"g/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/uti"
+"l/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun.msv.datatype.xsd.StringType"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*com.sun.msv.datatype.xsd.Buil"
+"tinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd.Concret"
+"eType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XSDatatypeImpl\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljava/lang/String;L\u0000\btypeNameq\u0000~"
+"\u0000\u0014L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/WhiteSpaceProces"
+"sor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0006stringsr\u00005com.su"
+"n.msv.datatype.xsd.WhiteSpaceProcessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr"
+"\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001"
+"sr\u00000com.sun.msv.grammar.Expression$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001"
+"\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tloca"
+"lNameq\u0000~\u0000\u0014L\u0000\fnamespaceURIq\u0000~\u0000\u0014xpq\u0000~\u0000\u0018q\u0000~\u0000\u0017sr\u0000\u001dcom.sun.msv.gr"
+"ammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001ppsr\u0000 com.sun.msv.grammar.At"
+"tributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\bxq\u0000~\u0000\u0003sr\u0000\u0011j"
+"ava.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psq\u0000~\u0000\fppsr\u0000\"com.sun.m"
+"sv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0011q\u0000~\u0000\u0017t\u0000\u0005QNamesr\u00005c"
+"om.sun.msv.datatype.xsd.WhiteSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001"
+"\u0002\u0000\u0000xq\u0000~\u0000\u001aq\u0000~\u0000\u001dsq\u0000~\u0000\u001eq\u0000~\u0000)q\u0000~\u0000\u0017sr\u0000#com.sun.msv.grammar.Simple"
+"NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0014L\u0000\fnamespaceURIq\u0000~\u0000\u0014xr\u0000"
+"\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004typet\u0000)http://"
+"www.w3.org/2001/XMLSchema-instancesr\u00000com.sun.msv.grammar.Ex"
+"pression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000$\u0001psq\u0000~\u0000-t\u0000\u0002"
+"idt\u0000\u0000sq\u0000~\u0000\u0007pp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u000fsq\u0000~\u0000 ppsq\u0000~\u0000\"q\u0000~\u0000%pq\u0000~\u0000&q\u0000~\u0000/q\u0000~"
+"\u00003sq\u0000~\u0000-t\u0000\nmaquinistaq\u0000~\u00007sq\u0000~\u0000\u0007pp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u000fsq\u0000~\u0000 ppsq\u0000~"
+"\u0000\"q\u0000~\u0000%pq\u0000~\u0000&q\u0000~\u0000/q\u0000~\u00003sq\u0000~\u0000-t\u0000\bauxiliarq\u0000~\u00007sr\u0000\"com.sun.msv"
+".grammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv"
+"/grammar/ExpressionPool$ClosedHash;xpsr\u0000-com.sun.msv.grammar"
+".ExpressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersio"
+"nL\u0000\u0006parentt\u0000$Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\b\u0001pq\u0000~"
+"\u0000\u000bq\u0000~\u00009q\u0000~\u0000?q\u0000~\u0000!q\u0000~\u0000:q\u0000~\u0000@q\u0000~\u0000\u0005q\u0000~\u0000\u0006x"));
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            public class Unmarshaller
                    extends AbstractUnmarshallingEventHandlerImpl {

                public Unmarshaller(UnmarshallingContext context) {
                    super(context, "----------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState) {
                    this(context);
                    state = startState;
                }

                public Object owner() {
                    return LocomotoraTypeImpl.this;
                }

                @Override
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException {
                    switch (state) {
                        case 0:
                            if (("id" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return;
                            }
                            break;
                        case 3:
                            if (("maquinista" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 4;
                                return;
                            }
                            break;
                        case 6:
                            if (("auxiliar" == ___local)&&("" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 7;
                                return;
                            }
                            break;
                        case 9:
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                @Override
                public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException {
                    switch (state) {
                        case 2:
                            if (("id" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;
                        case 5:
                            if (("maquinista" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 6;
                                return;
                            }
                            break;
                        case 8:
                            if (("auxiliar" == ___local)&&("" == ___uri)) {
                                context.popAttributes();
                                state = 9;
                                return;
                            }
                            break;
                        case 9:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                @Override
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException {
                    switch (state) {
                        case 9:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException {
                    switch (state) {
                        case 9:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void handleText(String value)
                        throws SAXException {
                    try {
                        switch (state) {
                            case 9:
                                revertToParentFromText(value);
                                return;
                            case 1:
                                state = 2;
                                eatText1(value);
                                return;
                            case 4:
                                state = 5;
                                eatText2(value);
                                return;
                            case 7:
                                state = 8;
                                eatText3(value);
                                return;
                        }
                    } catch (RuntimeException e) {
                        super.handleUnexpectedTextException(value, e);
                    }
                }

                private void eatText1(String value)
                        throws SAXException {
                    try {
                        _Id = value;
                    } catch (Exception e) {
                        super.handleParseConversionException(e);
                    }
                }

                private void eatText2(String value)
                        throws SAXException {
                    try {
                        _Maquinista = value;
                    } catch (Exception e) {
                        super.handleParseConversionException(e);
                    }
                }

                private void eatText3(String value)
                        throws SAXException {
                    try {
                        _Auxiliar = value;
                    } catch (Exception e) {
                        super.handleParseConversionException(e);
                    }
                }

            }

        }

        public class Unmarshaller
            extends bti.schema.impl.runtime.AbstractUnmarshallingEventHandlerImpl
        {


            public Unmarshaller(bti.schema.impl.runtime.UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(bti.schema.impl.runtime.UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public java.lang.Object owner() {
                return bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.this;
            }

            public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
                throws org.xml.sax.SAXException
            {
                outer : while (true) {
                    switch (state) {
                        case  3 :
                            if ((("locomotora" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        case  1 :
                            if ((("id" == ___local)&&("" == ___uri))) {
                                _getLocomotora().add(((bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.LocomotoraTypeImpl) spawnChildFromEnterElement((bti.schema.impl.DocumentoTypeImpl.LocomotorasTypeImpl.LocomotoraTypeImpl.class), 2, ___uri, ___local, ___qname, __atts)));
                                return ;
                            }
                            break outer;
                        case  0 :
                            if ((("locomotora" == ___local)&&("" == ___uri))) {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            break outer;
                        default:
                            break outer;
                    }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                outer : while (true) {
                    switch (state) {
                        case  3 :
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        case  2 :
                            if ((("locomotora" == ___local)&&("" == ___uri))) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            break outer;
                        default:
                            break outer;
                    }
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
                throws org.xml.sax.SAXException
            {
                switch (state) {
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            public void handleText(java.lang.String value)
                throws org.xml.sax.SAXException
            {
                try {
                    outer : while (true) {
                        switch (state) {
                            case  3 :
                                revertToParentFromText(value);
                                break outer;
                            default:
                                break outer;
                        }
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

/**
 * Holds the participaciones structure as nested classes. Each level has its own state-machine
 * Unmarshaller, which hands nested content to a spawned child and hands events back to its parent
 * once its own content is complete.
 */
    public static class ParticipacionesTypeImpl
        implements bti.schema.DocumentoType.ParticipacionesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        protected com.sun.xml.bind.util.ListImpl _Participacion;
        public final static java.lang.Class version = (bti.schema.impl.JAXBVersion.class);
        private static com.sun.msv.grammar.Grammar schemaFragment;

        private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
            return bti.schema.DocumentoType.ParticipacionesType.class;
        }

        protected com.sun.xml.bind.util.ListImpl _getParticipacion() {
            if (_Participacion == null) {
                _Participacion = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
            }
            return _Participacion;
        }

        public java.util.List getParticipacion() {
            return _getParticipacion();
        }

        public bti.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(bti.schema.impl.runtime.UnmarshallingContext context) {
            return new bti.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.Unmarshaller(context);
        }

        public void serializeBody(bti.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_0 = 0;
            int len_0;
            if (_Participacion == null) {
                len_0 = 0;
            } else {
                len_0 = _Participacion.size();
            }
            while (idx_0 != len_0) {
                context.startElement("", "participacion");
                int idx_1 = idx_0;
                context.childAsURIs(((JAXBObject) _Participacion.get(idx_1++)), "Participacion");
                context.endNamespaceDecls();
                int idx_2 = idx_0;
                context.childAsAttributes(((JAXBObject) _Participacion.get(idx_2++)), "Participacion");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Participacion.get(idx_0++)), "Participacion");
                context.endElement();
            }
        }

        public void serializeAttributes(bti.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_0 = 0;
            int len_0;
            if (_Participacion == null) {
                len_0 = 0;
            } else {
                len_0 = _Participacion.size();
            }
            while (idx_0 != len_0) {
                idx_0 += 1;
            }
        }

        public void serializeURIs(bti.schema.impl.runtime.XMLSerializer context)
            throws org.xml.sax.SAXException
        {
            int idx_0 = 0;
            int len_0;
            if (_Participacion == null) {
                len_0 = 0;
            } else {
                len_0 = _Participacion.size();
            }
            while (idx_0 != len_0) {
                idx_0 += 1;
            }
        }

        public java.lang.Class getPrimaryInterface() {
            return bti.schema.DocumentoType.ParticipacionesType.class;
        }

        public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.s"
+"un.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expt\u0000 Lcom/sun/msv/gram"
+"mar/Expression;xr\u0000\u001ecom.sun.msv.grammar.Expression\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002"
+"L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000bexpandedExpq\u0000"
+"~\u0000\u0002xpppsr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.m"
+"sv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttribute"
+"sL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sr\u0000\u001fcom.sun.msv.grammar.Sequen"
+"ceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002"
+"L\u0000\u0004exp1q\u0000~\u0000\u0002L\u0000\u0004exp2q\u0000~\u0000\u0002xq\u0000~\u0000\u0003ppsq\u0000~\u0000\u0006pp\u0000sr\u0000\u001dcom.sun.msv.gra"
+"mmar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u000bppsq\u0000~\u0000\u0000sr\u0000\u0011java.lang.Boolean"
+"\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000 com.sun.msv.grammar.AttributeExp\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u0007xq\u0000~\u0000\u0003q\u0000~\u0000\u0012psr\u00002com.su"
+"n.msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000"
+"\u0003sq\u0000~\u0000\u0011\u0001psr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001d"
+"com.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.gr"
+"ammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u0017psr\u0000"
+"#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet"
+"\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq\u0000~\u0000\u001exq\u0000~\u0000\u0019t\u0000>bti.schema."
+"DocumentoType.ParticipacionesType.ParticipacionTypet\u0000+http:/"
+"/java.sun.com/jaxb/xjc/dummy-elementssq\u0000~\u0000\u000eppsq\u0000~\u0000\u0013q\u0000~\u0000\u0012psr\u0000"
+"\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/"
+"datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/"
+"StringPair;xq\u0000~\u0000\u0003ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000"
+"\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000"
+"\'com.sun.msv.datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamesp"
+"aceUriq\u0000~\u0000\u001eL\u0000\btypeNameq\u0000~\u0000\u001eL\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/data"
+"type/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XML"
+"Schemat\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcess"
+"or$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpac"
+"eProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.grammar.Expression$Nu"
+"llSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.Strin"
+"gPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnamespaceURIq\u0000~\u0000\u001expq\u0000~\u0000/"
+"q\u0000~\u0000.sq\u0000~\u0000\u001dt\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instan"
+"ceq\u0000~\u0000\u001csq\u0000~\u0000\u001dt\u0000\rparticipaciont\u0000\u0000sr\u0000\"com.sun.msv.grammar.Expr"
+"essionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/Expr"
+"essionPool$ClosedHash;xpsr\u0000-com.sun.msv.grammar.ExpressionPo"
+"ol$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$"
+"Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0005\u0001pq\u0000~\u0000\u0010q\u0000~\u0000\u000fq\u0000~\u0000\u0005q"
+"\u0000~\u0000\"q\u0000~\u0000\fx"));
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        public static class ParticipacionTypeImpl
            implements bti.schema.DocumentoType.ParticipacionesType.ParticipacionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            /**
             * Set only when the first item inside Items starts, and null until then.
             */
            protected DocumentoType.ParticipacionesType.ParticipacionType.ItemsType _Items;
            protected String _Producto;
            protected String _Destino;
            protected String _Consignatario;
            protected String _Remitente;
            public final static java.lang.Class version = (bti.schema.impl.JAXBVersion.class);
            private static com.sun.msv.grammar.Grammar schemaFragment;

            private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
                return bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.class;
            }

            public bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType getItems() {
                return _Items;
            }

            public void setItems(bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType value) {
                _Items = value;
            }

            public java.lang.String getProducto() {
                return _Producto;
            }

            public void setProducto(java.lang.String value) {
                _Producto = value;
            }

            public java.lang.String getDestino() {
                return _Destino;
            }

            public void setDestino(java.lang.String value) {
                _Destino = value;
            }

            public java.lang.String getConsignatario() {
                return _Consignatario;
            }

            public void setConsignatario(java.lang.String value) {
                _Consignatario = value;
            }

            public java.lang.String getRemitente() {
                return _Remitente;
            }

            public void setRemitente(java.lang.String value) {
                _Remitente = value;
            }

            public bti.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(bti.schema.impl.runtime.UnmarshallingContext context) {
                return new bti.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.Unmarshaller(context);
            }

            public void serializeBody(bti.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
                context.startElement("", "remitente");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Remitente, "Remitente");
                } catch (java.lang.Exception e) {
                    bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "consignatario");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Consignatario, "Consignatario");
                } catch (java.lang.Exception e) {
                    bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "destino");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Destino, "Destino");
                } catch (java.lang.Exception e) {
                    bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "producto");
                context.endNamespaceDecls();
                context.endAttributes();
                try {
                    context.text(_Producto, "Producto");
                } catch (java.lang.Exception e) {
                    bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                }
                context.endElement();
                context.startElement("", "Items");
                context.childAsURIs(((JAXBObject) _Items), "Items");
                context.endNamespaceDecls();
                context.childAsAttributes(((JAXBObject) _Items), "Items");
                context.endAttributes();
                context.childAsBody(((JAXBObject) _Items), "Items");
                context.endElement();
            }

            public void serializeAttributes(bti.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public void serializeURIs(bti.schema.impl.runtime.XMLSerializer context)
                throws org.xml.sax.SAXException
            {
            }

            public java.lang.Class getPrimaryInterface() {
                return bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.class;
            }

            @Override
            public DocumentDeclaration createRawValidator()
            {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsr\u0000\'com.sun.msv."
+"grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnameClasst\u0000\u001fLcom/su"
+"n/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv.grammar.ElementExp\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcontentModelq\u0000~\u0000\u0002xq"
+"\u0000~\u0000\u0003pp\u0000sq\u0000~\u0000\u0000ppsr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002"
+"dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001d"
+"Lcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com.sun.msv.datatyp"
+"e.xsd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidxr\u0000*com.sun.msv.d"
+"atatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.data"
+"type.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd"
+".XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012Ljava/lang/Strin"
+"g;L\u0000\btypeNameq\u0000~\u0000\u0016L\u0000\nwhiteSpacet\u0000.Lcom/sun/msv/datatype/xsd/"
+"WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2001/XMLSchemat\u0000\u0006"
+"stringsr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$Prese"
+"rve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.WhiteSpaceProcess"
+"or\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expression$NullSetEx"
+"pression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.util.StringPair\u00d0t"
+"\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0016L\u0000\fnamespaceURIq\u0000~\u0000\u0016xpq\u0000~\u0000\u001aq\u0000~\u0000\u0019sr"
+"\u0000\u001dcom.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0001ppsr\u0000 com.su"
+"n.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClass"
+"q\u0000~\u0000\nxq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psq\u0000~\u0000"
+"\u000eppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0013q\u0000"
+"~\u0000\u0019t\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.WhiteSpaceProcessor$"
+"Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u001cq\u0000~\u0000\u001fsq\u0000~\u0000 q\u0000~\u0000+q\u0000~\u0000\u0019sr\u0000#com.sun.ms"
+"v.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0016L\u0000\fname"
+"spaceURIq\u0000~\u0000\u0016xr\u0000\u001dcom.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt"
+"\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-instancesr\u00000com.su"
+"n.msv.grammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003s"
+"q\u0000~\u0000&\u0001psq\u0000~\u0000/t\u0000\tremitentet\u0000\u0000sq\u0000~\u0000\tpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0011sq\u0000~\u0000\"ppsq"
+"\u0000~\u0000$q\u0000~\u0000\'pq\u0000~\u0000(q\u0000~\u00001q\u0000~\u00005sq\u0000~\u0000/t\u0000\rconsignatarioq\u0000~\u00009sq\u0000~\u0000\tpp"
+"\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0011sq\u0000~\u0000\"ppsq\u0000~\u0000$q\u0000~\u0000\'pq\u0000~\u0000(q\u0000~\u00001q\u0000~\u00005sq\u0000~\u0000/t\u0000\u0007de"
+"stinoq\u0000~\u00009sq\u0000~\u0000\tpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0011sq\u0000~\u0000\"ppsq\u0000~\u0000$q\u0000~\u0000\'pq\u0000~\u0000(q\u0000~"
+"\u00001q\u0000~\u00005sq\u0000~\u0000/t\u0000\bproductoq\u0000~\u00009sq\u0000~\u0000\tpp\u0000sq\u0000~\u0000\u0000ppsq\u0000~\u0000\tpp\u0000sq\u0000~\u0000"
+"\"ppsr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.su"
+"n.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expq\u0000~\u0000\u0002xq\u0000~\u0000\u0003q\u0000~\u0000\'psq\u0000~"
+"\u0000$q\u0000~\u0000\'psr\u00002com.sun.msv.grammar.Expression$AnyStringExpressi"
+"on\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u00006psr\u0000 com.sun.msv.grammar.AnyNameClas"
+"s\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u00000q\u0000~\u00005sq\u0000~\u0000/t\u0000Hbti.schema.DocumentoType.Par"
+"ticipacionesType.ParticipacionType.ItemsTypet\u0000+http://java.s"
+"un.com/jaxb/xjc/dummy-elementssq\u0000~\u0000\"ppsq\u0000~\u0000$q\u0000~\u0000\'pq\u0000~\u0000(q\u0000~\u00001"
+"q\u0000~\u00005sq\u0000~\u0000/t\u0000\u0005Itemsq\u0000~\u00009sr\u0000\"com.sun.msv.grammar.ExpressionPo"
+"ol\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPo"
+"ol$ClosedHash;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$Close"
+"dHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun"
+"/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0010\u0001pq\u0000~\u0000Rq\u0000~\u0000\rq\u0000~\u0000;q\u0000~\u0000Aq\u0000~\u0000"
+"Gq\u0000~\u0000Oq\u0000~\u0000#q\u0000~\u0000<q\u0000~\u0000Bq\u0000~\u0000Hq\u0000~\u0000[q\u0000~\u0000Mq\u0000~\u0000\u0006q\u0000~\u0000\u0005q\u0000~\u0000\u0007q\u0000~\u0000\bx"));
                }
                return new REDocumentDeclaration(schemaFragment);
            }

            public static class ItemsTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType.ItemsType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
            {

                protected ListImpl _Item;
                public final static Class version = (bti.schema.impl.JAXBVersion.class);
                private static Grammar schemaFragment;

                private final static Class PRIMARY_INTERFACE_CLASS()
                {
                    return (DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.class);
                }

                protected ListImpl _getItem()
                {
                    if (_Item == null) {
                        _Item = new ListImpl(new ArrayList());
                    }
                    return _Item;
                }

                @Override
                public List getItem()
                {
                    return this._getItem();
                }

                @Override
                public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
                {
                    return new Unmarshaller(context);
                }

                @Override
                public void serializeBody(XMLSerializer context)
                    throws SAXException
                {
                    int idx = 0;
                    int len = ((this._Item == null)?0 : this._Item.size());
                    while (idx!= len) {
                        context.startElement("", "item");
                        int idx_0 = idx;
                        context.childAsURIs((((JAXBObject) this._Item.get(idx_0++))), "Item");
                        context.endNamespaceDecls();
                        int idx_1 = idx;
                        context.childAsAttributes((((JAXBObject) this._Item.get(idx_1++))), "Item");
                        context.endAttributes();
                        context.childAsBody((((JAXBObject) this._Item.get(idx++))), "Item");
                        context.endElement();
                    }
                }

                @Override
                public void serializeAttributes(XMLSerializer context)
                    throws SAXException
                {
                    int idx = 0;
                    int len = ((this._Item == null)?0 : this._Item.size());
                    while (idx!= len) {
                        idx += 1;
                    }
                }

                @Override
                public void serializeURIs(XMLSerializer context)
                    throws SAXException
                {
                    int idx = 0;
                    int len = ((this._Item == null)?0 : this._Item.size());
                    while (idx!= len) {
                        idx += 1;
                    }
                }

                @Override
                public Class getPrimaryInterface()
                {
                    return (DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.class);
                }

                @Override
                public DocumentDeclaration createRawValidator()
                {
                    if (schemaFragment == null) {
                        schemaFragment = SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000 com.sun.msv.grammar.OneOrMoreExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001ccom.s"
+"un.msv.grammar.UnaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\u0003expt\u0000 Lcom/sun/msv/gram"
+"mar/Expression;xr\u0000\u001ecom.sun.msv.grammar.Expression\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002"
+"L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000bexpandedExpq\u0000"
+"~\u0000\u0002xpppsr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000"
+"\u0001L\u0000\tnameClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.m"
+"sv.grammar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttribute"
+"sL\u0000\fcontentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sr\u0000\u001fcom.sun.msv.grammar.Sequen"
+"ceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.sun.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002"
+"L\u0000\u0004exp1q\u0000~\u0000\u0002L\u0000\u0004exp2q\u0000~\u0000\u0002xq\u0000~\u0000\u0003ppsq\u0000~\u0000\u0006pp\u0000sr\u0000\u001dcom.sun.msv.gra"
+"mmar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u000bppsq\u0000~\u0000\u0000sr\u0000\u0011java.lang.Boolean"
+"\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z\u0000\u0005valuexp\u0000psr\u0000 com.sun.msv.grammar.AttributeExp\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\u0007xq\u0000~\u0000\u0003q\u0000~\u0000\u0012psr\u00002com.su"
+"n.msv.grammar.Expression$AnyStringExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000"
+"\u0003sq\u0000~\u0000\u0011\u0001psr\u0000 com.sun.msv.grammar.AnyNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001d"
+"com.sun.msv.grammar.NameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.gr"
+"ammar.Expression$EpsilonExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003q\u0000~\u0000\u0017psr\u0000"
+"#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocalNamet"
+"\u0000\u0012Ljava/lang/String;L\u0000\fnamespaceURIq\u0000~\u0000\u001exq\u0000~\u0000\u0019t\u0000Qbti.schema."
+"DocumentoType.ParticipacionesType.ParticipacionType.ItemsTyp"
+"e.ItemTypet\u0000+http://java.sun.com/jaxb/xjc/dummy-elementssq\u0000~"
+"\u0000\u000eppsq\u0000~\u0000\u0013q\u0000~\u0000\u0012psr\u0000\u001bcom.sun.msv.grammar.DataExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000"
+"\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006exceptq\u0000~\u0000\u0002L\u0000\u0004namet\u0000"
+"\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000\"com.sun.msv.dataty"
+"pe.xsd.QnameType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000*com.sun.msv.datatype.xsd.Buil"
+"tinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%com.sun.msv.datatype.xsd.Concret"
+"eType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun.msv.datatype.xsd.XSDatatypeImpl\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUriq\u0000~\u0000\u001eL\u0000\btypeNameq\u0000~\u0000\u001eL\u0000\nwhiteSpacet"
+"\u0000.Lcom/sun/msv/datatype/xsd/WhiteSpaceProcessor;xpt\u0000 http://"
+"www.w3.org/2001/XMLSchemat\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xs"
+"d.WhiteSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.dat"
+"atype.xsd.WhiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpsr\u00000com.sun.msv.gr"
+"ammar.Expression$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom"
+".sun.msv.util.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u001eL\u0000\fnames"
+"paceURIq\u0000~\u0000\u001expq\u0000~\u0000/q\u0000~\u0000.sq\u0000~\u0000\u001dt\u0000\u0004typet\u0000)http://www.w3.org/20"
+"01/XMLSchema-instanceq\u0000~\u0000\u001csq\u0000~\u0000\u001dt\u0000\u0004itemt\u0000\u0000sr\u0000\"com.sun.msv.gr"
+"ammar.ExpressionPool\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/gr"
+"ammar/ExpressionPool$ClosedHash;xpsr\u0000-com.sun.msv.grammar.Ex"
+"pressionPool$ClosedHash\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000"
+"\u0006parentt\u0000$Lcom/sun/msv/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0005\u0001pq\u0000~\u0000\u0010q"
+"\u0000~\u0000\u000fq\u0000~\u0000\u0005q\u0000~\u0000\"q\u0000~\u0000\fx"));
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                // Innermost item type: holds the shipment fields, writes them out as XML elements
                // and builds its validator.
                public static class ItemTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
                {

                    /**
                     * All values are kept as text. Fields stay null until their element's text is
                     * seen. _NroVagon and _PesoBruto are required. The other five stay null when
                     * their elements are skipped.
                     */
                    protected String _Transito;
                    protected String _PesoNeto;
                    protected String _NroVagon;
                    protected String _Observaciones;
                    protected String _NumeroTif;
                    protected String _PesoBruto;
                    protected String _CantidadBultos;
                    public final static Class version = (bti.schema.impl.JAXBVersion.class);
                    private static Grammar schemaFragment;

                    private final static Class PRIMARY_INTERFACE_CLASS()
                    {
                        return (DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType.class);
                    }

                    @Override
                    public String getTransito()
                    {
                        return _Transito;
                    }

                    @Override
                    public void setTransito(String value)
                    {
                        _Transito = value;
                    }

                    @Override
                    public String getPesoNeto()
                    {
                        return _PesoNeto;
                    }

                    @Override
                    public void setPesoNeto(String value)
                    {
                        _PesoNeto = value;
                    }

                    @Override
                    public String getNroVagon()
                    {
                        return _NroVagon;
                    }

                    @Override
                    public void setNroVagon(String value)
                    {
                        _NroVagon = value;
                    }

                    @Override
                    public String getObservaciones()
                    {
                        return _Observaciones;
                    }

                    @Override
                    public void setObservaciones(String value)
                    {
                        _Observaciones = value;
                    }

                    @Override
                    public String getNumeroTif()
                    {
                        return _NumeroTif;
                    }

                    @Override
                    public void setNumeroTif(String value)
                    {
                        _NumeroTif = value;
                    }

                    @Override
                    public String getPesoBruto()
                    {
                        return _PesoBruto;
                    }

                    @Override
                    public void setPesoBruto(String value)
                    {
                        _PesoBruto = value;
                    }

                    @Override
                    public String getCantidadBultos()
                    {
                        return _CantidadBultos;
                    }

                    @Override
                    public void setCantidadBultos(String value)
                    {
                        _CantidadBultos = value;
                    }

                    public bti.schema.impl.runtime.UnmarshallingEventHandler createUnmarshaller(bti.schema.impl.runtime.UnmarshallingContext context)
                    {
                        return new Unmarshaller(context);
                    }
                    public void serializeBody(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                        {
                            context.startElement("", "nro-vagon");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _NroVagon), "NroVagon");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_CantidadBultos!= null) {
                            context.startElement("", "cantidad-bultos");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _CantidadBultos), "CantidadBultos");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_PesoNeto!= null) {
                            context.startElement("", "peso-neto");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _PesoNeto), "PesoNeto");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        {
                            context.startElement("", "peso-bruto");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _PesoBruto), "PesoBruto");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_NumeroTif!= null) {
                            context.startElement("", "numero-tif");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _NumeroTif), "NumeroTif");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_Observaciones!= null) {
                            context.startElement("", "observaciones");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _Observaciones), "Observaciones");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                        if (_Transito!= null) {
                            context.startElement("", "transito");
                            context.endNamespaceDecls();
                            context.endAttributes();
                            try {
                                context.text(((String) _Transito), "Transito");
                            } catch (Exception e) {
                                bti.schema.impl.runtime.Util.handlePrintConversionException(this, e, context);
                            }
                            context.endElement();
                        }
                    }
                    public void serializeAttributes(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                    }
                    public void serializeURIs(bti.schema.impl.runtime.XMLSerializer context)
                        throws org.xml.sax.SAXException
                    {
                    }
                    public Class getPrimaryInterface() {
                        return (bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType.class);
                    }
                    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
                        if (schemaFragment == null) {
                            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
 "\u00ac\u00ed\u0000\u0005sr\u0000\u001fcom.sun.msv.grammar.SequenceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\u001dcom.su"
+"n.msv.grammar.BinaryExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0004exp1t\u0000 Lcom/sun/msv/gra"
+"mmar/Expression;L\u0000\u0004exp2q\u0000~\u0000\u0002xr\u0000\u001ecom.sun.msv.grammar.Expressi"
+"on\u00f8\u0018\u0082\u00e8N5~O\u0002\u0000\u0002L\u0000\u0013epsilonReducibilityt\u0000\u0013Ljava/lang/Boolean;L\u0000\u000b"
+"expandedExpq\u0000~\u0000\u0002xpppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000ppsq\u0000~\u0000\u0000pp"
+"sr\u0000\'com.sun.msv.grammar.trex.ElementPattern\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\tnam"
+"eClasst\u0000\u001fLcom/sun/msv/grammar/NameClass;xr\u0000\u001ecom.sun.msv.gram"
+"mar.ElementExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002Z\u0000\u001aignoreUndeclaredAttributesL\u0000\fcon"
+"tentModelq\u0000~\u0000\u0002xq\u0000~\u0000\u0003pp\u0000sq\u0000~\u0000\u0000ppsr\u0000\u001bcom.sun.msv.grammar.DataE"
+"xp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\u0002dtt\u0000\u001fLorg/relaxng/datatype/Datatype;L\u0000\u0006excep"
+"tq\u0000~\u0000\u0002L\u0000\u0004namet\u0000\u001dLcom/sun/msv/util/StringPair;xq\u0000~\u0000\u0003ppsr\u0000#com"
+".sun.msv.datatype.xsd.StringType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001Z\u0000\risAlwaysValidx"
+"r\u0000*com.sun.msv.datatype.xsd.BuiltinAtomicType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000%"
+"com.sun.msv.datatype.xsd.ConcreteType\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000\'com.sun."
+"msv.datatype.xsd.XSDatatypeImpl\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0003L\u0000\fnamespaceUrit\u0000\u0012"
+"Ljava/lang/String;L\u0000\btypeNameq\u0000~\u0000\u0018L\u0000\nwhiteSpacet\u0000.Lcom/sun/m"
+"sv/datatype/xsd/WhiteSpaceProcessor;xpt\u0000 http://www.w3.org/2"
+"001/XMLSchemat\u0000\u0006stringsr\u00005com.sun.msv.datatype.xsd.WhiteSpac"
+"eProcessor$Preserve\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xr\u0000,com.sun.msv.datatype.xsd.W"
+"hiteSpaceProcessor\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xp\u0001sr\u00000com.sun.msv.grammar.Expr"
+"ession$NullSetExpression\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003ppsr\u0000\u001bcom.sun.msv.u"
+"til.StringPair\u00d0t\u001ejB\u008f\u008d\u00a0\u0002\u0000\u0002L\u0000\tlocalNameq\u0000~\u0000\u0018L\u0000\fnamespaceURIq\u0000~"
+"\u0000\u0018xpq\u0000~\u0000\u001cq\u0000~\u0000\u001bsr\u0000\u001dcom.sun.msv.grammar.ChoiceExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq"
+"\u0000~\u0000\u0001ppsr\u0000 com.sun.msv.grammar.AttributeExp\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\u0003expq"
+"\u0000~\u0000\u0002L\u0000\tnameClassq\u0000~\u0000\fxq\u0000~\u0000\u0003sr\u0000\u0011java.lang.Boolean\u00cd r\u0080\u00d5\u009c\u00fa\u00ee\u0002\u0000\u0001Z"
+"\u0000\u0005valuexp\u0000psq\u0000~\u0000\u0010ppsr\u0000\"com.sun.msv.datatype.xsd.QnameType\u0000\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0015q\u0000~\u0000\u001bt\u0000\u0005QNamesr\u00005com.sun.msv.datatype.xsd.Whit"
+"eSpaceProcessor$Collapse\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u001eq\u0000~\u0000!sq\u0000~\u0000\"q\u0000~\u0000-q\u0000~"
+"\u0000\u001bsr\u0000#com.sun.msv.grammar.SimpleNameClass\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0002L\u0000\tlocal"
+"Nameq\u0000~\u0000\u0018L\u0000\fnamespaceURIq\u0000~\u0000\u0018xr\u0000\u001dcom.sun.msv.grammar.NameCla"
+"ss\u0000\u0000\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xpt\u0000\u0004typet\u0000)http://www.w3.org/2001/XMLSchema-in"
+"stancesr\u00000com.sun.msv.grammar.Expression$EpsilonExpression\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0000xq\u0000~\u0000\u0003sq\u0000~\u0000(\u0001psq\u0000~\u00001t\u0000\tnro-vagont\u0000\u0000sq\u0000~\u0000$ppsq\u0000~\u0000\u000bq\u0000"
+"~\u0000)p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0013sq\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~\u0000*q\u0000~\u00003q\u0000~\u00007sq\u0000~\u00001t"
+"\u0000\u000fcantidad-bultosq\u0000~\u0000;q\u0000~\u00007sq\u0000~\u0000$ppsq\u0000~\u0000\u000bq\u0000~\u0000)p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000"
+"\u0013sq\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~\u0000*q\u0000~\u00003q\u0000~\u00007sq\u0000~\u00001t\u0000\tpeso-netoq\u0000~\u0000;q"
+"\u0000~\u00007sq\u0000~\u0000\u000bpp\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0013sq\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~\u0000*q\u0000~\u00003q\u0000~\u0000"
+"7sq\u0000~\u00001t\u0000\npeso-brutoq\u0000~\u0000;sq\u0000~\u0000$ppsq\u0000~\u0000\u000bq\u0000~\u0000)p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0013s"
+"q\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~\u0000*q\u0000~\u00003q\u0000~\u00007sq\u0000~\u00001t\u0000\nnumero-tifq\u0000~\u0000;q\u0000"
+"~\u00007sq\u0000~\u0000$ppsq\u0000~\u0000\u000bq\u0000~\u0000)p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0013sq\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~"
+"\u0000*q\u0000~\u00003q\u0000~\u00007sq\u0000~\u00001t\u0000\robservacionesq\u0000~\u0000;q\u0000~\u00007sq\u0000~\u0000$ppsq\u0000~\u0000\u000bq\u0000"
+"~\u0000)p\u0000sq\u0000~\u0000\u0000ppq\u0000~\u0000\u0013sq\u0000~\u0000$ppsq\u0000~\u0000&q\u0000~\u0000)pq\u0000~\u0000*q\u0000~\u00003q\u0000~\u00007sq\u0000~\u00001t"
+"\u0000\btransitoq\u0000~\u0000;q\u0000~\u00007sr\u0000\"com.sun.msv.grammar.ExpressionPool\u0000\u0000"
+"\u0000\u0000\u0000\u0000\u0000\u0001\u0002\u0000\u0001L\u0000\bexpTablet\u0000/Lcom/sun/msv/grammar/ExpressionPool$C"
+"losedHash;xpsr\u0000-com.sun.msv.grammar.ExpressionPool$ClosedHas"
+"h\u00d7j\u00d0N\u00ef\u00e8\u00ed\u001c\u0003\u0000\u0003I\u0000\u0005countB\u0000\rstreamVersionL\u0000\u0006parentt\u0000$Lcom/sun/msv"
+"/grammar/ExpressionPool;xp\u0000\u0000\u0000\u0019\u0001pq\u0000~\u0000\tq\u0000~\u0000\u000fq\u0000~\u0000>q\u0000~\u0000Eq\u0000~\u0000Kq\u0000~"
+"\u0000\bq\u0000~\u0000Rq\u0000~\u0000Yq\u0000~\u0000`q\u0000~\u0000%q\u0000~\u0000?q\u0000~\u0000Fq\u0000~\u0000Lq\u0000~\u0000Sq\u0000~\u0000Zq\u0000~\u0000aq\u0000~\u0000\u0007q\u0000~"
+"\u0000\u0005q\u0000~\u0000\nq\u0000~\u0000<q\u0000~\u0000Cq\u0000~\u0000Pq\u0000~\u0000Wq\u0000~\u0000^q\u0000~\u0000\u0006x"));
                        }
                        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
                    }

                    // Optional child elements are skipped by moving on to the next state and dispatching again.
                    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                    {

                        public Unmarshaller(UnmarshallingContext context)
                        {
                            // The string has 22 characters, one for each state from 0 to 21 used
                            // below.
                            super(context, "----------------------");
                        }

                        /**
                         * Lets a handler begin mid-sequence. state is assigned after
                         * this(context), so the given start state replaces any value set during
                         * construction.
                         */
                        protected Unmarshaller(UnmarshallingContext context, int startState)
                        {
                            this(context);
                            state = startState;
                        }

                        @Override
                        public Object owner()
                        {
                            // The enclosing ItemTypeImpl whose fields this handler fills.
                            return ItemTypeImpl.this;
                        }

                        @Override
                        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                            throws SAXException
                        {
                            // Every continue below raises state (3→6→9, 12→15→18→21), so the loop
                            // always ends within a few passes, either at a return or at the base
                            // handler.
                            while(true)
                            {
                                switch(state)
                                {
                                case 0:
                                    // String literals are compared with ==, so a match needs the
                                    // caller to pass interned names. An equal but non-interned
                                    // name falls through to the base handler. The namespace must
                                    // be the empty one.
                                    if("nro-vagon" == ___local && "" == ___uri)
                                    {
                                        // Each push here is matched by popAttributes when the same
                                        // element closes. The in-between states make sure the pop
                                        // only happens for the element that was pushed.
                                        context.pushAttributes(__atts, true);
                                        state = 1;
                                        return;
                                    }
                                    // nro-vagon is required and must come first. State 0 has no
                                    // skip, so any other element goes to the base handler.
                                    break;

                                case 3:
                                    if("cantidad-bultos" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 4;
                                        return;
                                    }
                                    // Worked example: for an item holding only nro-vagon and
                                    // peso-bruto, the state is 3 after nro-vagon. The peso-bruto
                                    // start tag then moves 3→6 here and 6→9 below, matches at 9
                                    // and goes to 10.
                                    state = 6;
                                    continue;

                                case 6:
                                    if("peso-neto" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 7;
                                        return;
                                    }
                                    state = 9;
                                    continue;

                                case 9:
                                    if("peso-bruto" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 10;
                                        return;
                                    }
                                    // peso-bruto is required. Any other element at state 9 goes to
                                    // the base handler instead of skipping ahead.
                                    break;

                                case 12:
                                    if("numero-tif" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 13;
                                        return;
                                    }
                                    state = 15;
                                    continue;

                                case 15:
                                    if("observaciones" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 16;
                                        return;
                                    }
                                    state = 18;
                                    continue;

                                case 18:
                                    if("transito" == ___local && "" == ___uri)
                                    {
                                        context.pushAttributes(__atts, true);
                                        state = 19;
                                        return;
                                    }
                                    state = 21;
                                    continue;

                                // State 21 is final. The next event, normally the end of the
                                // enclosing item, is handed back to the parent with the same
                                // arguments.
                                case 21:
                                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                                    return;
                                }
                                super.enterElement(___uri, ___local, ___qname, __atts);
                                return;
                            }
                        }

                        @Override
                        public void leaveElement(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                // If no text event arrives for nro-vagon, state stays 1. That
                                // state has no case here, so the end tag goes to the base handler.
                                case 2:
                                    if("nro-vagon" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 3;
                                        return;
                                    }
                                    break;

                                // A closing tag right after nro-vagon skips both optional elements
                                // and lands on 9. State 9 has no leave case, so a missing
                                // peso-bruto reaches the base handler.
                                case 3:
                                    state = 6;
                                    continue;

                                case 5:
                                    if("cantidad-bultos" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 6;
                                        return;
                                    }
                                    break;

                                case 6:
                                    state = 9;
                                    continue;

                                case 8:
                                    if("peso-neto" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 9;
                                        return;
                                    }
                                    break;

                                case 11:
                                    if("peso-bruto" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 12;
                                        return;
                                    }
                                    break;

                                // After peso-bruto, a closing tag runs 12→15→18→21 and is then
                                // passed to the parent. This means numero-tif, observaciones and
                                // transito may all be absent.
                                case 12:
                                    state = 15;
                                    continue;

                                case 14:
                                    if("numero-tif" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 15;
                                        return;
                                    }
                                    break;

                                case 15:
                                    state = 18;
                                    continue;

                                case 17:
                                    if("observaciones" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 18;
                                        return;
                                    }
                                    break;

                                case 18:
                                    state = 21;
                                    continue;

                                case 20:
                                    if("transito" == ___local && "" == ___uri)
                                    {
                                        context.popAttributes();
                                        state = 21;
                                        return;
                                    }
                                    break;

                                case 21:
                                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                                    return;
                                }
                                super.leaveElement(___uri, ___local, ___qname);
                                return;
                            }
                        }

                        @Override
                        public void enterAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                // No state consumes an attribute. In the optional-element states
                                // an attribute only advances toward 21, where it is passed to the
                                // parent. In every other state it goes to the base handler.
                                case 3:
                                    state = 6;
                                    continue;

                                case 6:
                                    state = 9;
                                    continue;

                                case 12:
                                    state = 15;
                                    continue;

                                case 15:
                                    state = 18;
                                    continue;

                                case 18:
                                    state = 21;
                                    continue;

                                case 21:
                                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                                    return;

                                default:
                                    super.enterAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                            throws SAXException
                        {
                            while(true)
                            {
                                switch(state)
                                {
                                case 3:
                                    state = 6;
                                    continue;

                                case 6:
                                    state = 9;
                                    continue;

                                case 12:
                                    state = 15;
                                    continue;

                                case 15:
                                    state = 18;
                                    continue;

                                case 18:
                                    state = 21;
                                    continue;

                                case 21:
                                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                                    return;

                                default:
                                    super.leaveAttribute(___uri, ___local, ___qname);
                                    return;
                                }
                            }
                        }

                        @Override
                        public void handleText(String value)
                            throws SAXException
                        {
                            try
                            {
                                while(true)
                                {
                                    switch(state)
                                    {
                                    // Text is stored only in the states right after a start tag
                                    // (1, 4, 7, 10, 13, 16, 19). The state advances before
                                    // storing, so a second text event for the same element finds
                                    // 2, 5, 8, … and is dropped by the default branch.
                                    case 1:
                                        // The eatText numbers do not follow element order:
                                        // 1→eatText3 (_NroVagon), 4→eatText1 (_CantidadBultos),
                                        // 7→eatText4 (_PesoNeto), 10→eatText7 (_PesoBruto),
                                        // 13→eatText6 (_NumeroTif), 16→eatText5 (_Observaciones),
                                        // 19→eatText2 (_Transito).
                                        state = 2;
                                        eatText3(value);
                                        return;

                                    case 3:
                                        state = 6;
                                        continue;

                                    case 4:
                                        state = 5;
                                        eatText1(value);
                                        return;

                                    case 6:
                                        state = 9;
                                        continue;

                                    case 7:
                                        state = 8;
                                        eatText4(value);
                                        return;

                                    case 10:
                                        state = 11;
                                        eatText7(value);
                                        return;

                                    case 12:
                                        state = 15;
                                        continue;

                                    case 13:
                                        state = 14;
                                        eatText6(value);
                                        return;

                                    case 15:
                                        state = 18;
                                        continue;

                                    case 16:
                                        state = 17;
                                        eatText5(value);
                                        return;

                                    case 18:
                                        state = 21;
                                        continue;

                                    case 19:
                                        state = 20;
                                        eatText2(value);
                                        return;

                                    case 21:
                                        revertToParentFromText(value);
                                        return;

                                    // Text in any other non-final state, such as whitespace
                                    // between child elements, is ignored.
                                    default:
                                        return;
                                    }
                                }
                            }
                            catch(RuntimeException e)
                            {
                                handleUnexpectedTextException(value, e);
                                return;
                            }
                        }

                        private void eatText1(String value)
                            throws SAXException
                        {
                            try
                            {
                                // The raw text is stored as is, with no trimming or conversion.
                                _CantidadBultos = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText2(String value)
                            throws SAXException
                        {
                            try
                            {
                                _Transito = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText3(String value)
                            throws SAXException
                        {
                            try
                            {
                                _NroVagon = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText4(String value)
                            throws SAXException
                        {
                            try
                            {
                                _PesoNeto = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText5(String value)
                            throws SAXException
                        {
                            try
                            {
                                _Observaciones = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText6(String value)
                            throws SAXException
                        {
                            try
                            {
                                _NumeroTif = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }

                        private void eatText7(String value)
                            throws SAXException
                        {
                            try
                            {
                                _PesoBruto = value;
                                return;
                            }
                            catch(Exception e)
                            {
                                handleParseConversionException(e);
                            }
                        }
                    }
                }

                /**
                 * Reads one or more item elements. Each item's content is parsed by a spawned
                 * ItemTypeImpl handler.
                 */
                public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
                {

                    public Unmarshaller(UnmarshallingContext context)
                    {
                        // Four characters, one for each state from 0 to 3.
                        super(context, "----");
                    }

                    protected Unmarshaller(UnmarshallingContext context, int startState)
                    {
                        this(context);
                        state = startState;
                    }

                    @Override
                    public Object owner()
                    {
                        // The enclosing ItemsTypeImpl whose list this handler fills.
                        return ItemsTypeImpl.this;
                    }

                    @Override
                    public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                        throws SAXException
                    {
                        switch(state)
                        {
                        // At least one item is required. An empty list reaches the base handler
                        // from state 0.
                        case 0:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            break;

                        case 1:
                            // The child is spawned on nro-vagon, the first element ItemTypeImpl
                            // accepts in its state 0, and it is given this same start event. 2 is
                            // the state whose leave case expects the end of item, which the child
                            // hands back when it reverts.
                            if("nro-vagon" == ___local && "" == ___uri)
                            {
                                // The item is added before its fields are filled, so the list
                                // follows document order.
                                ItemsTypeImpl.this._getItem().add((ItemTypeImpl)spawnChildFromEnterElement(ItemTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                                return;
                            }
                            break;

                        // After an item ends, another item starts a new round at state 1. Anything
                        // else ends the list and goes back to the parent.
                        case 3:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return;
                            }
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        }
                        super.enterElement(___uri, ___local, ___qname, __atts);
                    }

                    @Override
                    public void leaveElement(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        case 2:
                            if("item" == ___local && "" == ___uri)
                            {
                                context.popAttributes();
                                state = 3;
                                return;
                            }
                            break;

                        // Closing the enclosing Items element while in state 3 hands the event to
                        // the parent.
                        case 3:
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveElement(___uri, ___local, ___qname);
                    }

                    @Override
                    public void enterAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        // Attribute events are passed to the parent only in the final state.
                        // Elsewhere they reach the base handler.
                        case 3:
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.enterAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void leaveAttribute(String ___uri, String ___local, String ___qname)
                        throws SAXException
                    {
                        switch(state)
                        {
                        case 3:
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        }
                        super.leaveAttribute(___uri, ___local, ___qname);
                    }

                    @Override
                    public void handleText(String value)
                        throws SAXException
                    {
                        try
                        {
                            switch(state)
                            {
                            // Text is forwarded to the parent only in the final state. In every
                            // other state it is ignored.
                            case 3:
                                revertToParentFromText(value);
                                return;
                            }
                        }
                        catch(RuntimeException e)
                        {
                            handleUnexpectedTextException(value, e);
                            return;
                        }
                    }
                }
            }

            /**
             * Reads remitente, consignatario, destino and producto in that order, all required,
             * then an Items wrapper.
             */
            public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
            {

                public Unmarshaller(UnmarshallingContext context)
                {
                    // 16 characters, one for each state from 0 to 15.
                    super(context, "----------------");
                }

                protected Unmarshaller(UnmarshallingContext context, int startState)
                {
                    this(context);
                    state = startState;
                }

                @Override
                public Object owner()
                {
                    // The enclosing ParticipacionTypeImpl whose fields this handler fills.
                    return ParticipacionTypeImpl.this;
                }

                @Override
                public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                    throws SAXException
                {
                    switch(state)
                    {
                    // None of these states skips ahead. A missing or out-of-order element breaks
                    // to the base handler.
                    case 0:
                        if("remitente" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return;
                        }
                        break;

                    case 3:
                        if("consignatario" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return;
                        }
                        break;

                    case 6:
                        if("destino" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return;
                        }
                        break;

                    case 9:
                        if("producto" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return;
                        }
                        break;

                    // Items is a container, so it has no text state of its own.
                    case 12:
                        // "Items" differs from the inner "item" by case and plural. The exact
                        // comparison keeps them apart.
                        if("Items" == ___local && "" == ___uri)
                        {
                            context.pushAttributes(__atts, false);
                            state = 13;
                            return;
                        }
                        break;

                    // The ItemsTypeImpl handler is spawned on the first item start tag and sees
                    // that same event in its state 0. Assigning _Items replaces any earlier value.
                    // 14 is the state whose leave case expects the end of Items.
                    case 13:
                        if("item" == ___local && "" == ___uri)
                        {
                            _Items = (DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.ItemsTypeImpl)spawnChildFromEnterElement((DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl.ItemsTypeImpl.class), 14, ___uri, ___local, ___qname, __atts);
                            return;
                        }
                        break;

                    // After Items closes, the next event, normally the end of participacion, goes
                    // back to the parent.
                    case 15:
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return;
                    }
                    super.enterElement(___uri, ___local, ___qname, __atts);
                }

                @Override
                public void leaveElement(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 2:
                        if("remitente" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 3;
                            return;
                        }
                        break;

                    case 5:
                        if("consignatario" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 6;
                            return;
                        }
                        break;

                    case 8:
                        if("destino" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 9;
                            return;
                        }
                        break;

                    case 11:
                        if("producto" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 12;
                            return;
                        }
                        break;

                    case 14:
                        if("Items" == ___local && "" == ___uri)
                        {
                            context.popAttributes();
                            state = 15;
                            return;
                        }
                        break;

                    case 15:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveElement(___uri, ___local, ___qname);
                }

                @Override
                public void enterAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 15:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.enterAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void leaveAttribute(String ___uri, String ___local, String ___qname)
                    throws SAXException
                {
                    switch(state)
                    {
                    case 15:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    }
                    super.leaveAttribute(___uri, ___local, ___qname);
                }

                @Override
                public void handleText(String value)
                    throws SAXException
                {
                    try
                    {
                        switch(state)
                        {
                        // State to field: 1 remitente→eatText3, 4 consignatario→eatText2, 7
                        // destino→eatText4, 10 producto→eatText1.
                        case 1:
                            state = 2;
                            eatText3(value);
                            return;

                        case 4:
                            state = 5;
                            eatText2(value);
                            return;

                        case 7:
                            state = 8;
                            eatText4(value);
                            return;

                        case 10:
                            state = 11;
                            eatText1(value);
                            return;

                        case 15:
                            revertToParentFromText(value);
                            return;
                        }
                    }
                    catch(RuntimeException e)
                    {
                        handleUnexpectedTextException(value, e);
                        return;
                    }
                }

                private void eatText1(String value)
                    throws SAXException
                {
                    try
                    {
                        // Stored as the raw text, unconverted.
                        _Producto = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText2(String value)
                    throws SAXException
                {
                    try
                    {
                        _Consignatario = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText3(String value)
                    throws SAXException
                {
                    try
                    {
                        _Remitente = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }

                private void eatText4(String value)
                    throws SAXException
                {
                    try
                    {
                        _Destino = value;
                        return;
                    }
                    catch(Exception e)
                    {
                        handleParseConversionException(e);
                    }
                }
            }
        }

        /**
         * Reads one or more participacion elements. Each is parsed by a spawned
         * ParticipacionTypeImpl handler.
         */
        public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context)
            {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState)
            {
                this(context);
                state = startState;
            }

            @Override
            public Object owner()
            {
                // The enclosing ParticipacionesTypeImpl whose list this handler fills.
                return ParticipacionesTypeImpl.this;
            }

            @Override
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                switch(state)
                {
                // At least one participacion is required. Anything else at state 0 reaches the
                // base handler.
                case 0:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    break;

                case 1:
                    // remitente is the first element ParticipacionTypeImpl accepts, so the spawn
                    // happens on it and the child receives the same start event. 2 is the state
                    // whose leave case expects the end of participacion.
                    if("remitente" == ___local && "" == ___uri)
                    {
                        // Added before its content is parsed, so the list keeps document order.
                        ParticipacionesTypeImpl.this._getParticipacion().add((ParticipacionTypeImpl)spawnChildFromEnterElement(ParticipacionTypeImpl.class, 2, ___uri, ___local, ___qname, __atts));
                        return;
                    }
                    break;

                // Another participacion starts a new round at state 1. Anything else ends the list
                // and is handed to the parent.
                case 3:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return;
                    }
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            @Override
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 2:
                    if("participacion" == ___local && "" == ___uri)
                    {
                        context.popAttributes();
                        state = 3;
                        return;
                    }
                    break;

                case 3:
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return;
                }
                super.leaveElement(___uri, ___local, ___qname);
            }

            @Override
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 3:
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.enterAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                switch(state)
                {
                case 3:
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            @Override
            public void handleText(String value)
                throws SAXException
            {
                try
                {
                    switch(state)
                    {
                    // Text reaches the parent only once the list is complete. Text in any other
                    // state is ignored.
                    case 3:
                        revertToParentFromText(value);
                        return;
                    }
                }
                catch(RuntimeException e)
                {
                    handleUnexpectedTextException(value, e);
                    return;
                }
            }
        }
    }

}
