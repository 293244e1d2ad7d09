package bti.schema.impl;

import bti.schema.impl.runtime.UnmarshallableObject;
import bti.schema.impl.runtime.ValidatableObject;
import bti.schema.impl.runtime.XMLSerializable;

import com.sun.xml.bind.JAXBObject;

public class DocumentoTypeImpl
    implements bti.schema.DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    static private com.sun.msv.grammar.Grammar schemaFragment;

    public static class LocomotorasTypeImpl
        implements bti.schema.DocumentoType.LocomotorasType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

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
                            if ((("" == ___local)&&("" == ___uri))) {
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
                schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        public static class ParticipacionTypeImpl
            implements bti.schema.DocumentoType.ParticipacionesType.ParticipacionType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
        {

            protected bti.schema.DocumentoType.ParticipacionesType.ParticipacionType.ItemsType _Items;
            protected java.lang.String _Producto;
            protected java.lang.String _Destino;
            protected java.lang.String _Consignatario;
            protected java.lang.String _Remitente;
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

        }

    }

}
