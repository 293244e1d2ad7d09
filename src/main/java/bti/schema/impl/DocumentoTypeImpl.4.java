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

public class DocumentoTypeImpl implements DocumentoType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    protected String _Tipo;

    public static class TeltalinTypeImpl
        implements TeltalinType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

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
                    schemaFragment = SchemaDeserializer.deserialize("");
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
                context.childAsURIs(((JAXBObject)(( Object) _Locomotora.get(idx_4++))), "Locomotora");
                context.endNamespaceDecls();
                int idx_5 = idx_3;
                context.childAsAttributes(((JAXBObject)(( Object) _Locomotora.get(idx_5++))), "Locomotora");
                context.endAttributes();
                context.childAsBody(((JAXBObject)(( Object) _Locomotora.get(idx_3++))), "Locomotora");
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

    }


}
