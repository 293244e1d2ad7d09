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

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    private static Grammar schemaFragment;

    public static class LocomotorasTypeImpl implements LocomotorasType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

        protected ListImpl _Locomotora;
        private static Grammar schemaFragment;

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
                schemaFragment = SchemaDeserializer.deserialize("");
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
                output.startElement("", "");
                output.endNamespaceDecls();
                output.endAttributes();
                try {
                    output.text(_Id, "");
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
                    schemaFragment = SchemaDeserializer.deserialize("");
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
                            if (("" == ___local)&&("" == ___uri)) {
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
                            if (("" == ___local)&&("" == ___uri)) {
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

    }

}
