package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.UnmarshallingEventHandler;
import bti.schema.impl.runtime.Util;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;
import bti.schema.impl.runtime.XMLSerializer;

import com.sun.msv.grammar.Grammar;
import com.sun.xml.bind.JAXBObject;
import org.xml.sax.SAXException;

/**
 * Holds one documento value: simple fields kept as String, three child objects. Setters store any
 * value as given, including null, with no parsing or range checks; the effect of null shows up
 * only when serializing.
 */
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Totals and dates stay plain strings, so a value like "12.5" is written back exactly as
     * stored, with no number or date formatting.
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

}
