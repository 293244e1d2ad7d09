package bti.schema.impl;

import bti.schema.DocumentoType;
import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.UnmarshallingContext;
import bti.schema.impl.runtime.UnmarshallingEventHandler;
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
import org.xml.sax.SAXException;

@SuppressWarnings({ "unchecked" })
public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    private static Grammar schemaFragment;

    public static class ParticipacionesTypeImpl implements DocumentoType.ParticipacionesType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        private static Grammar schemaFragment;

        public static class ParticipacionTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            private static Grammar schemaFragment;

            @Override
            public DocumentDeclaration createRawValidator()
            {
                if (schemaFragment == null) {
                    schemaFragment = SchemaDeserializer.deserialize("");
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
                        schemaFragment = SchemaDeserializer.deserialize("");
                    }
                    return new REDocumentDeclaration(schemaFragment);
                }

                public static class ItemTypeImpl implements DocumentoType.ParticipacionesType.ParticipacionType.ItemsType.ItemType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
                {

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

                }

            }

        }

    }

}
