/*
 * Builds the JAXB context for the Documento schema: a static block fills one map from each content
 * interface to the name of its implementation class and another from the root element name to its
 * interface, and both maps go into one shared GrammarInfoImpl that every instance passes to
 * DefaultJAXBContextImpl. The create methods build the implementation classes directly with new.
 * newInstance, getProperty and setProperty only hand their arguments to the superclass. The only
 * root element registered is an unqualified Documento, with an empty namespace URI and local part
 * "Documento".
 */
package cpf.schema;

import cpf.schema.impl.DocumentoImpl;
import cpf.schema.impl.DocumentoTypeImpl;
import cpf.schema.impl.JAXBVersion;
import cpf.schema.impl.runtime.DefaultJAXBContextImpl;
import cpf.schema.impl.runtime.GrammarInfo;
import cpf.schema.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
            extends DefaultJAXBContextImpl
{

    /**
     * Colección de implementaciones (clase implementación por defecto) de Interfaces.
     */

    private static HashMap defaultImplementations = new HashMap(25, 0.75F);


    /**
     * Mapa de etiquetas raíz (QName) a interfaces (útil para unmarshalling de fragmentos de XML).
     */

    private static HashMap rootTagMap = new HashMap();
    /**
     * Java runs static initializers in textual order, so this object is built while both maps are
     * still empty. The static block below fills them afterwards, and that still happens before any
     * ObjectFactory constructor can run.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = JAXBVersion.class;

    static {
        // Each key is an interface Class and each value is a dotted class name string. Nested
        // implementations are written with dots, as in DocumentoTypeImpl.PrecintosTypeImpl. The 18
        // entries stay below the resize point of the map: capacity 25 rounds up to 32 buckets, and
        // 32 × 0.75 gives a threshold of 24.
        defaultImplementations.put(DocumentoType.PrecintosType.class, "cpf.schema.impl.DocumentoTypeImpl.PrecintosTypeImpl");
        defaultImplementations.put(Documento.class, "cpf.schema.impl.DocumentoImpl");
        defaultImplementations.put(DocumentoType.ParticipacionesType.class, "cpf.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl");
        defaultImplementations.put(DocumentoType.ParticipacionesType.ParticipacionType.class, "cpf.schema.impl.DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl");
        defaultImplementations.put(DocumentoType.PrecintosType.PrecintoType.class, "cpf.schema.impl.DocumentoTypeImpl.PrecintosTypeImpl.PrecintoTypeImpl");
        defaultImplementations.put(DocumentoType.ObservacionesType.ObservacionType.class, "cpf.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl.ObservacionTypeImpl");
        defaultImplementations.put(DocumentoType.ItemsType.class, "cpf.schema.impl.DocumentoTypeImpl.ItemsTypeImpl");
        defaultImplementations.put(DocumentoType.FletesType.FleteType.class, "cpf.schema.impl.DocumentoTypeImpl.FletesTypeImpl.FleteTypeImpl");
        defaultImplementations.put(DocumentoType.DocumentosAnexosType.DocumentoanexoType.class, "cpf.schema.impl.DocumentoTypeImpl.DocumentosAnexosTypeImpl.DocumentoanexoTypeImpl");
        defaultImplementations.put(DocumentoType.ItinerariosType.ItinerarioType.class, "cpf.schema.impl.DocumentoTypeImpl.ItinerariosTypeImpl.ItinerarioTypeImpl");
        defaultImplementations.put(DocumentoType.ItemsType.ItemType.class, "cpf.schema.impl.DocumentoTypeImpl.ItemsTypeImpl.ItemTypeImpl");
        defaultImplementations.put(DocumentoType.FletesType.class, "cpf.schema.impl.DocumentoTypeImpl.FletesTypeImpl");
        defaultImplementations.put(DocumentoType.ObservacionesType.class, "cpf.schema.impl.DocumentoTypeImpl.ObservacionesTypeImpl");
        defaultImplementations.put(DocumentoType.class, "cpf.schema.impl.DocumentoTypeImpl");
        defaultImplementations.put(DocumentoType.TeltalinType.class, "cpf.schema.impl.DocumentoTypeImpl.TeltalinTypeImpl");
        defaultImplementations.put(DocumentoType.ItinerariosType.class, "cpf.schema.impl.DocumentoTypeImpl.ItinerariosTypeImpl");
        defaultImplementations.put(DocumentoType.DocumentosAnexosType.class, "cpf.schema.impl.DocumentoTypeImpl.DocumentosAnexosTypeImpl");
        // When an implementation class is renamed or moved, update its entry here and its create
        // method below together. The map holds only strings, so the compiler cannot catch a stale
        // name.
        defaultImplementations.put(DocumentoType.TeltalinType.LocacionType.class, "cpf.schema.impl.DocumentoTypeImpl.TeltalinTypeImpl.LocacionTypeImpl");

        // Etiqueta raíz Documento.

        rootTagMap.put(new QName("", "Documento"), Documento.class);
    }

    /**
     * Every instance shares the same static grammarInfo, so all factories see the same interface
     * and root tag mappings.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Overrides only to delegate, so results and exceptions are those of DefaultJAXBContextImpl
     * for the given interface.
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Delegates unchanged, so a rejected property name or value surfaces as the superclass's
     * PropertyException.
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * These create methods never consult defaultImplementations. Each call returns a fresh
     * instance of a fixed class, so editing a map entry does not change what they return. The
     * shown bodies throw no JAXBException despite declaring it.
     */
    public DocumentoType.PrecintosType createDocumentoTypePrecintosType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.PrecintosTypeImpl();
    }

    /**
     * Documento is the only interface registered in rootTagMap, so this is the type that a whole
     * document unmarshals to.
     */
    public Documento createDocumento()
        throws JAXBException
    {
        return new DocumentoImpl();
    }

    public DocumentoType.ParticipacionesType createDocumentoTypeParticipacionesType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ParticipacionesTypeImpl();
    }

    public DocumentoType.ParticipacionesType.ParticipacionType createDocumentoTypeParticipacionesTypeParticipacionType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ParticipacionesTypeImpl.ParticipacionTypeImpl();
    }

    public DocumentoType.PrecintosType.PrecintoType createDocumentoTypePrecintosTypePrecintoType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.PrecintosTypeImpl.PrecintoTypeImpl();
    }

    public DocumentoType.ObservacionesType.ObservacionType createDocumentoTypeObservacionesTypeObservacionType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ObservacionesTypeImpl.ObservacionTypeImpl();
    }

    public DocumentoType.ItemsType createDocumentoTypeItemsType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ItemsTypeImpl();
    }

    public DocumentoType.FletesType.FleteType createDocumentoTypeFletesTypeFleteType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.FletesTypeImpl.FleteTypeImpl();
    }

    public DocumentoType.DocumentosAnexosType.DocumentoanexoType createDocumentoTypeDocumentosAnexosTypeDocumentoanexoType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.DocumentosAnexosTypeImpl.DocumentoanexoTypeImpl();
    }

    public DocumentoType.ItinerariosType.ItinerarioType createDocumentoTypeItinerariosTypeItinerarioType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ItinerariosTypeImpl.ItinerarioTypeImpl();
    }

    public DocumentoType.ItemsType.ItemType createDocumentoTypeItemsTypeItemType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ItemsTypeImpl.ItemTypeImpl();
    }

    public DocumentoType.FletesType createDocumentoTypeFletesType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.FletesTypeImpl();
    }

    public DocumentoType.ObservacionesType createDocumentoTypeObservacionesType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ObservacionesTypeImpl();
    }

    /**
     * DocumentoType has an implementation entry but no root tag, so it is reached as content
     * rather than as a top-level element.
     */
    public DocumentoType createDocumentoType()
        throws JAXBException
    {
        return new DocumentoTypeImpl();
    }

    public DocumentoType.TeltalinType createDocumentoTypeTeltalinType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.TeltalinTypeImpl();
    }

    public DocumentoType.ItinerariosType createDocumentoTypeItinerariosType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.ItinerariosTypeImpl();
    }

    public DocumentoType.DocumentosAnexosType createDocumentoTypeDocumentosAnexosType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.DocumentosAnexosTypeImpl();
    }

    /**
     * Builds the innermost Teltalin level. Callers are expected to add the result to the List
     * returned by getLocacion on a TeltalinType, because nothing here attaches it.
     */
    public DocumentoType.TeltalinType.LocacionType createDocumentoTypeTeltalinTypeLocacionType()
        throws JAXBException
    {
        return new DocumentoTypeImpl.TeltalinTypeImpl.LocacionTypeImpl();
    }

}
